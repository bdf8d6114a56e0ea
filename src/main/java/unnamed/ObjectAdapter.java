/*
 * Writes a value declared as Object by looking up the Gson adapter for its runtime class and
 * delegating to it. FACTORY makes one adapter per Gson for the Object type only, and the id passed
 * to the constructor is not kept.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public final class ObjectAdapter extends TypeAdapter {

   public static final ObjectAdapterFactory FACTORY = new ObjectAdapterFactory(1);
   public final Gson gson;

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      if (value == null) {
         writer.nullValue();
      } else {
         Class type = value.getClass();
         Gson source = this.gson;
         // Looked up by the runtime class, so a subclass value is written by its own adapter.
         TypeAdapter adapter = source.getAdapter(TypeToken.get(type));
         // a value of plain object type is written as an empty object
         if (adapter instanceof ObjectAdapter) {
            // Delegating here would look up Object again and call this same method without end, so
            // the empty object is written directly.
            writer.beginObject();
            writer.endObject();
         } else {
            adapter.write(writer, value);
         }
      }
   }

   public ObjectAdapter(Gson a, int id) {
      this.gson = a;
   }
}
