package unnamed;

import com.google.gson.stream.JsonWriter;
import java.io.IOException;

public class DoubleAdapter extends TypeAdapter {

  @Override
  public final void write(JsonWriter out, Object value) throws IOException {
    // A long above 2^53 loses precision when written as a double.
    Number number = (Number) value;
    if (number == null) {
      out.nullValue();
      return;
    }
    double doubleValue = number.doubleValue();
    out.value(doubleValue);
  }
}
