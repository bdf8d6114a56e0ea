/*
 * Checks token storage in the erhaword_secure_tokens SharedPreferences through the bridge. An
 * incomplete pair stores nothing, and a full pair can be read both through getTokens and through a
 * new TokenStore. The file holds neither a token nor a key name in plain text. clearTokens removes
 * exactly the two entries that were added. The keystore provider is installed before each test.
 */
package com.orange.erhaword;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import androidkeystore.AndroidKeyStoreProvider;
import com.orange.erhaword.data.remote.TokenStore;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenStoreTest {
   @Before
   public void keystore() {
      AndroidKeyStoreProvider.install();
   }

   private static void assertNoTokens(MainActivity a) {
      Map<?, ?> t = (Map<?, ?>) Bridge.call(a, "getTokens", Map.of());
      assertTrue(t.containsKey("access_token") && t.containsKey("refresh_token"));
      assertNull(t.get("access_token"));
      assertNull(t.get("refresh_token"));
   }

   @Test
   public void saveReadClear() {
      MainActivity a = Bridge.start();
      SharedPreferences file = RuntimeEnvironment.getApplication().getSharedPreferences("erhaword_secure_tokens", 0);
      // Without refresh_token the call is treated as a missing argument, which answers null, so
      // nothing is saved.
      Bridge.call(a, "saveTokens", Map.of("access_token", "acc-1"));
      assertNoTokens(a);
      // Counts the entries already in the file, so later checks see only what the tokens add.
      int entries = file.getAll().size();
      try {
         Bridge.call(a, "saveTokens", Map.of("access_token", "acc-1", "refresh_token", " "));
         fail();
      } catch (Bridge.BridgeError e) {
         assertEquals("登录凭据不完整，请重新登录", e.getMessage());
      }
      // The refused save wrote nothing to the file.
      assertEquals(entries, file.getAll().size());

      Map<String, String> tokens = Map.of("access_token", "acc-1", "refresh_token", "ref-2");
      Bridge.call(a, "saveTokens", tokens);
      assertEquals(tokens, Bridge.call(a, "getTokens", Map.of()));
      assertEquals(tokens, new TokenStore(RuntimeEnvironment.getApplication()).read());
      // One stored entry for each token.
      assertEquals(entries + 2, file.getAll().size());
      String stored = file.getAll().toString();
      for (String plain : new String[] {"acc-1", "ref-2", "access_token", "refresh_token"}) {
         assertFalse(plain, stored.contains(plain));
      }

      Bridge.call(a, "clearTokens", Map.of());
      assertNoTokens(a);
      assertEquals(entries, file.getAll().size());
   }
}
