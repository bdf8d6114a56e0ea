/*
 * Starts the app and checks the bridge. The application class must be ProductApplication, and
 * getSettings must return the defaults. A missing argument must give a toast and a null answer,
 * and an unknown method must fail with the notImplemented code.
 */
package com.orange.erhaword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
   @Test
   public void launchRegistersChannelAndAnswersThroughBridge() {
      assertTrue(RuntimeEnvironment.getApplication() instanceof ProductApplication);
      MainActivity activity = Bridge.start();
      Map<?, ?> settings = (Map<?, ?>) Bridge.call(activity, "getSettings", null);
      // An unagreed privacy policy and a daily limit of 10 are the values a fresh install starts
      // with.
      assertEquals(false, settings.get("has_agreed_privacy_policy"));
      assertEquals(10, settings.get("daily_new_word_limit"));
      // a missing argument shows a toast and answers null, as the body says
      assertNull(Bridge.call(activity, "addSearchHistory", Map.of()));
      assertEquals("缺少参数: word", ShadowToast.getTextOfLatestToast());
      // The check is on the error's code field, not on its message.
      assertEquals("notImplemented", assertThrows(Bridge.BridgeError.class,
            () -> Bridge.call(activity, "noSuchAction", Map.of())).code);
   }
}
