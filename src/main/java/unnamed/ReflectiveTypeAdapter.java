/*
 * Writes an object as a JSON object whose members come from the bound fields in FieldsData, in
 * list order; null is written as JSON null.
 */
package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;
import java.util.List;

public abstract class ReflectiveTypeAdapter extends TypeAdapter {
  public final FieldsData fieldsData;

  public ReflectiveTypeAdapter(final FieldsData holder) {
    this.fieldsData = holder;
  }

  @Override
  public final void write(final JsonWriter out, final Object value) throws IOException {
    if (value == null) {
      out.nullValue();
      return;
    }
    out.beginObject();
    // If a field read throws IllegalAccessException, it is rethrown as a RuntimeException with the
    // cause, and endObject is not reached.
    try {
      for (final BoundField boundField : (List<BoundField>) this.fieldsData.serializedFields) {
        boundField.write(out, value);
      }
      out.endObject();
    } catch (final IllegalAccessException cause) {
      throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", cause);
    }
  }
}
