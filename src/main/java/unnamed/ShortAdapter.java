package unnamed;

/** Short adapter: a whole number, written as lw writes it. */
public final class ShortAdapter extends ByteAdapter {
}
