package unnamed;

public interface qr {
  void a(Object message, b3 writer);

  int b(bf message);

  void c(Object message, Object other);

  void d(Object message);

  int e(bf message);

  boolean f(Object message);

  void g(Object message, byte[] data, int position, int limit, i3 registers);

  boolean h(bf first, bf second);

  void i(Object message, d6 reader, fb registry);

  Object j();
}
