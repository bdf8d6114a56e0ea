/*
 * Checks the word book store through the bridge, starting from an erhaword.db written by hand with
 * a chosen user version and, optionally, a word_books table. A version-3 database with the table
 * is migrated once and can still be read after the file is deleted. Other versions, or a missing
 * table, are refused and the file bytes stay the same. Merging, activation and count updates keep
 * ids stable and reject bad input without changing the books.
 */
package com.orange.erhaword;

import static org.junit.Assert.*;

import android.database.sqlite.SQLiteDatabase;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WordBookTest {
   /**
    * Writes the database before the activity starts; row A is built in and active, and row B is
    * neither.
    */
   static File db(int version, boolean table) {
      File f = RuntimeEnvironment.getApplication().getDatabasePath("erhaword.db");
      f.getParentFile().mkdirs();
      SQLiteDatabase d = SQLiteDatabase.openOrCreateDatabase(f, null);
      if (table) {
         d.execSQL("CREATE TABLE word_books(id INTEGER PRIMARY KEY, name TEXT, description TEXT, coverResName TEXT,"
               + " wordCount INTEGER, isBuiltIn INTEGER, isActive INTEGER, learnedCount INTEGER, createdAt TEXT)");
         d.execSQL("INSERT INTO word_books VALUES(1,'A',NULL,'c',100,1,1,5,'t'),(2,'B','d','c',50,0,0,0,'t')");
      }
      d.setVersion(version);
      d.close();
      return f;
   }

   /**
    * Sends no arguments as an empty map, or else exactly one key and value pair.
    */
   static Object call(MainActivity a, String m, Object... kv) {
      return Bridge.call(a, m, kv.length == 0 ? Map.of() : Map.of((String) kv[0], kv[1]));
   }

   static void fails(MainActivity a, String message, String m, Object... kv) {
      assertEquals(message, assertThrows(Bridge.BridgeError.class, () -> call(a, m, kv)).getMessage());
   }

   @Test
   public void migratesOnceFromDatabase() {
      File f = db(3, true);
      MainActivity a = Bridge.start();
      List<Map<?, ?>> books = (List<Map<?, ?>>) call(a, "getWordBooks");
      assertEquals(2, books.size());
      assertEquals(List.of(true, true, false, false), List.of(books.get(0).get("isActive"), books.get(0).get("isBuiltIn"),
            books.get(1).get("isActive"), books.get(1).get("isBuiltIn")));
      assertTrue(books.get(1).keySet().containsAll(List.of("publicId", "allowNonMemberLearning", "freeWordCount")));
      assertTrue(f.delete());
      // After the file is deleted the list is unchanged, so the books were copied out on the first
      // call.
      assertEquals(books.toString(), call(a, "getWordBooks").toString());
   }

   @Test
   public void refusesOtherDatabasesAndKeepsThem() throws Exception {
      MainActivity a = Bridge.start();
      refuses(a, db(7, true), "本地词书数据库版本不兼容，原数据已保留");
      refuses(a, db(2, false), "本地词书数据库结构不兼容，原数据已保留");
   }

   static void refuses(MainActivity a, File f, String message) throws Exception {
      byte[] before = Files.readAllBytes(f.toPath());
      fails(a, message, "getWordBooks");
      // The refusal repeats on a second call, and the bytes still match afterwards.
      fails(a, message, "getWordBooks");
      assertArrayEquals(before, Files.readAllBytes(f.toPath()));
      assertTrue(f.delete());
   }

   @Test
   public void mergesCountsAndActivates() {
      db(3, true);
      MainActivity a = Bridge.start();
      List<Map<?, ?>> books = (List<Map<?, ?>>) call(a, "mergeWordBooks", "books",
            List.of(Map.of("publicId", "x", "name", "X", "id", 9, "learnedCount", 0)));
      // The merged book gets id 3, the next after the two migrated rows, instead of its own id 9,
      // and it starts inactive.
      assertEquals(List.of(3L, false), List.of(books.get(2).get("id"), books.get(2).get("isActive")));
      call(a, "setActiveWordBook", "id", 3);
      books = (List<Map<?, ?>>) call(a, "mergeWordBooks", "books",
            List.of(Map.of("publicId", "x", "name", "X2", "id", 5, "isActive", false, "learnedCount", 9, "wordCount", 20)));
      Map<?, ?> x = books.get(2);
      // Merging the same publicId again updates the name and wordCount but keeps id 3, the active
      // flag set by setActiveWordBook and learnedCount 0, and adds no book.
      assertEquals(List.of(3, "X2", true, 0, 20, 3),
            List.of(x.get("id"), x.get("name"), x.get("isActive"), x.get("learnedCount"), x.get("wordCount"), books.size()));
      String before = call(a, "getWordBooks").toString();
      // A negative or fractional count, and an unknown id, each fail while leaving the
      // getWordBooks output unchanged.
      fails(a, "词书单词数量无效", "updateWordCounts", "counts", Map.of("x", -1));
      fails(a, "词书单词数量无效", "updateWordCounts", "counts", Map.of("x", 3.5));
      fails(a, "词书不存在，请刷新后重试", "setActiveWordBook", "id", 99);
      assertEquals(before, call(a, "getWordBooks").toString());
      assertEquals(x, call(a, "getActiveWordBook"));
   }
}
