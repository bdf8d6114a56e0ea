/*
 * Checks that search history is kept in the search_history SharedPreferences as a JSON array of
 * words. Added words are trimmed, kept unique and moved to the front, and the list is capped at
 * 20. Removing a word drops every copy of it, and clearing deletes the key. A second test writes
 * malformed values straight into the store's prefs and expects readHistory to throw.
 */
package com.orange.erhaword;

import static org.junit.Assert.*;

import android.content.SharedPreferences;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.SearchHistoryStore;
import com.google.gson.JsonParseException;

@RunWith(RobolectricTestRunner.class)
public class SearchHistoryTest {
   @Test
   public void addRemoveListAndClearKeepJsonArrayOfWords() {
      MainActivity a = Bridge.start();
      SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("search_history", 0);
      for (String w : List.of("c", "a", "b")) {
         Bridge.call(a, "addSearchHistory", Map.of("word", w));
      }
      // Each word goes to the front, so adding c, a, b leaves [b, a, c]; the trimmed a then moves
      // to the head, giving [a, b, c].
      assertEquals(List.of("a", "b", "c"), Bridge.call(a, "addSearchHistory", Map.of("word", " a ")));
      assertEquals("[\"a\",\"b\",\"c\"]", prefs.getString("history", null));
      for (int i = 0; i < 25; i++) {
         Bridge.call(a, "addSearchHistory", Map.of("word", "w" + i));
      }
      List<?> h = (List<?>) Bridge.call(a, "getSearchHistory", null);
      // The 25 new words push the list past 20; the newest-first list keeps w24 down to w5 and
      // drops w0 to w4 along with a, b and c.
      assertEquals(20, h.size());
      assertEquals("w24", h.get(0));
      assertEquals("w5", h.get(19));
      prefs.edit().putString("history", "[\"x\",\"y\",\"x\"]").commit();
      // Both copies of x are removed.
      assertEquals(List.of("y"), Bridge.call(a, "removeSearchHistory", Map.of("word", "x")));
      assertEquals("[\"y\"]", prefs.getString("history", null));
      assertNull(Bridge.call(a, "clearSearchHistory", null));
      assertEquals(List.of(), Bridge.call(a, "getSearchHistory", null));
      assertFalse(prefs.contains("history"));
   }

   @Test
   public void storedValueNotAnArrayOfStringsFails() {
      SearchHistoryStore store = ((ProductApplication) RuntimeEnvironment.getApplication()).getSearchHistory();
      SharedPreferences prefs = store.prefs;
      // Values that are not an array of strings throw IllegalStateException, while truncated JSON
      // or trailing text throws JsonParseException.
      for (String bad : List.of("[1]", "{\"a\":\"b\"}", "\"a\"", "")) {
         prefs.edit().putString("history", bad).commit();
         assertThrows(bad, IllegalStateException.class, store::readHistory);
      }
      for (String bad : List.of("[\"a\"", "[\"a\"] x")) {
         prefs.edit().putString("history", bad).commit();
         assertThrows(bad, JsonParseException.class, store::readHistory);
      }
   }
}
