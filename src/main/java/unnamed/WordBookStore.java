/*
 * Keeps the list of word books as one JSON array string in private SharedPreferences, with each
 * book a map from field names to values. loadBooks answers from that string when it exists;
 * otherwise it migrates from the older SQLite database, checking its version, table and columns
 * and turning each row into a map. It then writes the result through saveBooks, so later calls
 * read only preferences. When no database exists, an empty list is saved, which also stops the
 * migration from running again. jsonArrayToList converts the stored JSON back into mutable maps.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import android.content.Context;
import kotlin.sequences.Sequence;
import kotlin.Pair;
import kotlin.sequences.SequencesKt;
import kotlin.collections.SetsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class WordBookStore {
  /**
   * Columns that the legacy word_books table must all have; extra columns are kept in the maps,
   * and a missing one aborts the migration.
   */
  public static final Set bookFields = SetsKt.setOf(new String[]{"id", "name", "description", "coverResName", "wordCount", "isBuiltIn", "isActive", "learnedCount", "createdAt"});
  /**
   * Integer columns with these names become Boolean during migration, with any non-zero value
   * meaning true.
   */
  public static final Set boolFields = SetsKt.setOf(new String[]{"isActive", "isBuiltIn", "allowNonMemberLearning"});
  public final Context context;
  public final SharedPreferences prefs;

  public WordBookStore(Context context) {
    this.context = context;
    this.prefs = context.getSharedPreferences("product_book_store", Context.MODE_PRIVATE);
  }

  /**
   * Each element must be a JSON object, since getJSONObject throws otherwise. Keys are copied in
   * the order keys() gives them, and JSONObject.NULL becomes a Java null, so these maps match the
   * ones built from database rows.
   */
  public static ArrayList jsonArrayToList(JSONArray array) throws JSONException {
    int length = array.length();
    IntRange range;
    if (length <= Integer.MIN_VALUE) {
      range = IntRange.EMPTY;
    } else {
      range = new IntRange(0, length - 1, 1);
    }
    ArrayList books = new ArrayList(CollectionsKt.collectionSizeOrDefault(range, 10));
    IntProgressionIterator it = (IntProgressionIterator) range.iterator();
    while (it.hasNext) {
      // 取出当前下标并前进，到达末尾时结束迭代。
      int index = it.next;
      if (index == it.finalElement) {
        if (!it.hasNext) {
          throw new NoSuchElementException();
        }
        it.hasNext = false;
      } else {
        it.next = it.step + index;
      }
      JSONObject bookJson = array.getJSONObject(index);
      Iterator<String> keys = bookJson.keys();
      Sequence keySequence = SequencesKt.asSequence(keys);
      LinkedHashMap book = new LinkedHashMap();
      Iterator keyIterator = keySequence.iterator();
      while (keyIterator.hasNext()) {
        Object key = keyIterator.next();
        Object value = bookJson.opt((String) key);
        if (Intrinsics.areEqual(value, JSONObject.NULL)) {
          value = null;
        }
        book.put(key, value);
      }
      books.add(book);
    }
    return books;
  }

  /**
   * synchronized keeps two callers from migrating and saving at the same time.
   */
  public final synchronized ArrayList loadBooks() {
    try {
      // A stored string, even one holding an empty array, takes precedence, so the database is not
      // read again after the first save.
      String string = this.prefs.getString("books", null);
      if (string != null) {
        return jsonArrayToList(new JSONArray(string));
      }
      File databasePath = this.context.getDatabasePath("erhaword.db");
      ArrayList books = new ArrayList();
      if (databasePath.exists()) {

        // Opened read-only, so a failed migration leaves the file as it was.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(databasePath.getPath(), null, SQLiteDatabase.OPEN_READONLY);
        try {
          int version = database.getVersion();
          // Only versions 1 through 6 are accepted; for example, version 0 or 7 stops with a
          // message before anything is written, so both the file and the preferences stay
          // untouched for a later attempt.
          if (1 > version || version >= 7) {
            throw new IllegalStateException("\u672c\u5730\u8bcd\u4e66\u6570\u636e\u5e93\u7248\u672c\u4e0d\u517c\u5bb9\uff0c\u539f\u6570\u636e\u5df2\u4fdd\u7559");
          }

          // A missing word_books table is reported with the incompatibility message before any
          // book query runs.
          Cursor tableCursor = database.rawQuery("SELECT name FROM sqlite_master WHERE type='table' AND name='word_books'", null);
          try {
            if (!tableCursor.moveToFirst()) {
              throw new IllegalStateException("\u672c\u5730\u8bcd\u4e66\u6570\u636e\u5e93\u7ed3\u6784\u4e0d\u517c\u5bb9\uff0c\u539f\u6570\u636e\u5df2\u4fdd\u7559");
            }
          } catch (Throwable th) {
            try {
              throw th;
            } catch (Throwable th2) {
              CloseableKt.closeFinally(tableCursor, th);
              throw th2;
            }
          }
          CloseableKt.closeFinally(tableCursor, null);

          Cursor bookCursor = database.rawQuery("SELECT * FROM word_books ORDER BY id ASC", null);
          try {
            String[] columnNames = bookCursor.getColumnNames();
            // The header is checked before any row is read, so a partial list is never saved.
            if (!SetsKt.setOf(columnNames).containsAll(bookFields)) {
              throw new IllegalStateException("\u672c\u5730\u8bcd\u4e66\u6570\u636e\u5e93\u7ed3\u6784\u4e0d\u517c\u5bb9\uff0c\u539f\u6570\u636e\u5df2\u4fdd\u7559");
            }

            while (bookCursor.moveToNext()) {
              String[] rowColumns = bookCursor.getColumnNames();
              ArrayList entries = new ArrayList(rowColumns.length);
              int columnIndex = 0;
              for (String fieldName : rowColumns) {
                int nextIndex = columnIndex + 1;
                // 0 为 NULL，1 为 INTEGER，其余按字符串读取。
                int type = bookCursor.getType(columnIndex);
                Object value = null;
                if (type != Cursor.FIELD_TYPE_NULL) {
                  // Floats, strings and blobs are read through getString.
                  if (type != Cursor.FIELD_TYPE_INTEGER) {
                    value = bookCursor.getString(columnIndex);
                  } else if (boolFields.contains(fieldName)) {
                    // For example, isActive stored as 1 becomes true and 0 becomes false, while
                    // wordCount stays a Long.
                    value = bookCursor.getLong(columnIndex) != 0;
                  } else {
                    value = bookCursor.getLong(columnIndex);
                  }
                }
                entries.add(new Pair(fieldName, value));
                columnIndex = nextIndex;
              }
              Map row = MapsKt.toMap(entries);
              // plus lets the row's own values win, so the three newer keys default to null only
              // when the legacy table lacks them.
              books.add(MapsKt.plus(MapsKt.mapOf(new Pair("publicId", null), new Pair("allowNonMemberLearning", null), new Pair("freeWordCount", null)), row));
            }
          } catch (Throwable th) {
            try {
              throw th;
            } catch (Throwable th2) {
              CloseableKt.closeFinally(bookCursor, th);
              throw th2;
            }
          }
          CloseableKt.closeFinally(bookCursor, null);
        } catch (Throwable th) {
          try {
            throw th;
          } finally {
           CloseableKt.closeFinally(database, th);
          }
        }
        database.close();
        // Saving the migrated list creates the preferences string, so the next loadBooks returns
        // from the first branch.
        saveBooks(books);
        return books;
      }
      saveBooks(books);
      return books;
    } catch (Throwable undeclared) {
      throw sneakyThrow(undeclared);
    }
  }

  public final void saveBooks(List list) {
    JSONArray array = new JSONArray();
    Iterator it = list.iterator();
    while (it.hasNext()) {
      // Each map becomes one JSON object, and the whole list replaces any array stored earlier.
      array.put(new JSONObject((Map) it.next()));
    }

      SharedPreferences.Editor editor = this.prefs.edit();
      SharedPreferences.Editor updatedEditor = editor.putString("books", array.toString());
      // commit writes synchronously. A failure throws IllegalStateException through PreconditionsKt.error.
      if (!updatedEditor.commit()) {
        PreconditionsKt.error("\u4fdd\u5b58\u8bcd\u4e66\u5931\u8d25");
      }
  }

  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
