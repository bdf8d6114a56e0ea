package unnamed;

import java.io.IOException;

public class qv extends kv {

  @Override
  public final void b(ai out, Object value) throws IOException {
    // A long above 2^53 loses precision when written as a double.
    Number number = (Number) value;
    if (number == null) {
      out.i();
      return;
    }
    double doubleValue = number.doubleValue();
    out.n(doubleValue);
  }
}
