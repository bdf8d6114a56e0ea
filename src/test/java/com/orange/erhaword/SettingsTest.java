/*
 * Checks saveSettings through the bridge. Valid values are stored and merged with the defaults. A
 * wrong type, an invalid speech rate or a reminder key each reject the whole save with a fixed
 * message and leave the stored settings unchanged. The test also checks that agreeing to the
 * privacy policy turns WeChat on.
 */
package com.orange.erhaword;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Map;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.SettingsStore;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
   @Test
   public void savesValidSettingsOnly() {
      MainActivity a = Bridge.start();
      assertEquals(SettingsStore.defaults, Bridge.call(a, "getSettings", null));
      Map<?, ?> saved = (Map<?, ?>) Bridge.call(a, "saveSettings", Map.of("daily_new_word_limit", 20, "speech_rate", 1.5, "tags", List.of("a", "b")));
      // speech_rate 1.5 is returned as a float, while review_times 5 and pronunciation_type US are
      // defaults left as they were.
      assertEquals(List.of(20, 1.5f, 5, "US"), List.of(saved.get("daily_new_word_limit"), saved.get("speech_rate"), saved.get("review_times"), saved.get("pronunciation_type")));
      assertEquals(Set.of("a", "b"), Set.copyOf((List<?>) saved.get("tags")));
      Object[][] bad = {{"review_times", 3.5, "学习设置必须为整数"}, {"speech_rate", 0, "语速设置无效"},
            {"tags", List.of("c", 1), "设置列表必须为文字"}, {"remind_times", "09:00", "请通过学习提醒页面保存提醒设置"},
            {"remind_days", List.of("周一"), "请通过学习提醒页面保存提醒设置"}, {"reminder_enabled", true, "请通过学习提醒页面保存提醒设置"}};
      // Each bad pair is sent together with pronunciation_type UK; the later comparison with saved
      // shows UK was not stored either, so one bad key rejects the whole map.
      for (Object[] b : bad) {
         assertEquals(b[2], assertThrows(Bridge.BridgeError.class,
               () -> Bridge.call(a, "saveSettings", Map.of((String) b[0], b[1], "pronunciation_type", "UK"))).getMessage());
      }
      assertEquals(saved, Bridge.call(a, "getSettings", null));
      ProductApplication app = (ProductApplication) RuntimeEnvironment.getApplication();
      assertFalse(app.isWeChatEnabled());
      Bridge.call(a, "saveSettings", Map.of("has_agreed_privacy_policy", true));
      assertTrue(app.isWeChatEnabled());
   }
}
