/*
 * Writes a Gson element tree to a JsonWriter by walking it recursively. Primitives become single
 * tokens, and arrays and objects open a bracket, write each child through this same method, then
 * close it. INSTANCE can be shared because the adapter holds no state.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

/** Adapter for JSON element trees: writes an element as its JSON. */
public final class JsonElementAdapter extends TypeAdapter {
    public static final JsonElementAdapter INSTANCE = new JsonElementAdapter();

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A Java null and Gson's JsonNull both come out as the JSON literal null.
        if (value == null || value instanceof JsonNull) {
            out.nullValue();
        } else if (value instanceof JsonPrimitive) {
            JsonPrimitive primitive = (JsonPrimitive) value;
            // A number goes out unquoted as its own text, a boolean as true or false, and a string
            // (the only other kind of primitive) as quoted text.
            if (primitive.isNumber()) {
                out.value(primitive.getAsNumber());
            } else if (primitive.isBoolean()) {
                out.value(primitive.getAsBoolean());
            } else {
                out.value(primitive.getAsString());
            }
        } else if (value instanceof JsonArray) {
            out.beginArray();
            for (JsonElement element : (JsonArray) value) {
                write(out, element);
            }
            out.endArray();
        } else {
            // Any value that is not null, a primitive or an array is cast to JsonObject, so a
            // value of another type fails here with ClassCastException.
            out.beginObject();
            for (Map.Entry<String, JsonElement> member : ((JsonObject) value).asMap().entrySet()) {
                out.name(member.getKey());
                write(out, member.getValue());
            }
            out.endObject();
        }
    }
}
