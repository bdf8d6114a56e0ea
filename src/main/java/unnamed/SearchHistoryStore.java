/*
 * Keeps a search history as a JSON array of strings under one key in private shared preferences,
 * and mirrors the last list read in a state flow. The constructor reads once to seed the flow.
 * getHistory rereads the stored list under a class-wide lock and republishes it to the flow.
 * writeHistory serializes a list with Gson and commits it synchronously.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import com.google.gson.JsonParser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.google.gson.stream.MalformedJsonException;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Strictness;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

public final class SearchHistoryStore {
    /**
     * Static, so every store instance in the process synchronizes on the same lock.
     */
    public static final Object LOCK = new Object();
    public final SharedPreferences prefs;
    public final Gson gson;
    public final MutableStateFlow historyFlow;

    public SearchHistoryStore(Context context) {
        this.prefs = context.getApplicationContext().getSharedPreferences("search_history", Context.MODE_PRIVATE);
        this.gson = new Gson();
        this.historyFlow = StateFlowKt.MutableStateFlow(readHistory());
    }

    /**
     * Returns an empty list when nothing is stored. Otherwise the text is parsed into a JSON tree.
     * Malformed input, or content left after the first value, ends as a JsonParseException, and
     * the constructor propagates it the same way. A top-level value that is not an array, or any
     * element that is not a string, goes to PreconditionsKt.error. Example: ["a","b"] gives [a,
     * b], while ["a",1] takes the error path.
     */
    public final List readHistory() {
        String stored = prefs.getString("history", null);
        if (stored == null) {
            return CollectionsKt.emptyList();
        }
        StringReader reader = new StringReader(stored);
        JsonElement parsed;
        try {
            JsonReader jsonReader = new JsonReader(reader);
            parsed = JsonParser.parseReader(jsonReader);
            // anything but the end of the document means there is trailing content
            if (!(parsed instanceof JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonParseException("Did not consume the entire document.");
            }
        } catch (MalformedJsonException | NumberFormatException e) {
            throw new JsonParseException(e);
        } catch (IOException e) {
            throw new JsonParseException(e);
        }
        if (parsed instanceof JsonArray) {
            JsonArray arr = (JsonArray) parsed;
            ArrayList result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arr, 10));
            for (Object o : arr.asList()) {
                JsonElement el = (JsonElement) o;
                if (el instanceof JsonPrimitive && el.getAsJsonPrimitive().isString()) {
                    result.add(el.getAsString());
                } else {
                    PreconditionsKt.error("");
                    return null;
                }
            }
            return result;
        }
        PreconditionsKt.error("");
        return null;
    }

    public final List getHistory() {
        List result;
        // Reading and publishing under one lock keeps concurrent callers from setting the flow in
        // a different order than they read.
        synchronized (LOCK) {
            result = readHistory();
            historyFlow.setValue(result);
        }
        return result;
    }

    public final void writeHistory(List history) {
        SharedPreferences.Editor edit = prefs.edit();
        Gson gson = this.gson;
        Class type = history.getClass();
        StringWriter writer = new StringWriter();
        JsonWriter jsonWriter = new JsonWriter(writer);
        // The writer copies the Gson instance's formatting and HTML escaping settings. It uses
        // legacy-strict mode with serializeNulls off, and Gson then writes the list using its
        // runtime class.
        jsonWriter.setFormattingStyle(gson.formattingStyle);
        jsonWriter.setHtmlSafe(gson.htmlSafe);
        jsonWriter.setStrictness(Strictness.LEGACY_STRICT);
        jsonWriter.setSerializeNulls(false);
        gson.toJson(history, type, jsonWriter);
        // commit writes synchronously and reports whether it succeeded; a false result goes to
        // PreconditionsKt.error.
        if (edit.putString("history", writer.toString()).commit()) {
            return;
        }
        PreconditionsKt.error("");
    }
}
