package unnamed;

import java.io.IOException;
import java.util.List;

public abstract class qq extends kv {
  public final sq a;

  public qq(final sq holder) {
    this.a = holder;
  }

  @Override
  public final void b(final ai out, final Object value) throws IOException {
    if (value == null) {
      out.i();
      return;
    }
    out.c();
    try {
      for (final pq boundField : (List<pq>) this.a.a) {
        boundField.a(out, value);
      }
      out.f();
    } catch (final IllegalAccessException cause) {
      cq ignoredHelper = oq.a;
      throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", cause);
    }
  }
}
