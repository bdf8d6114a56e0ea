package unnamed;

/** Short adapter: a whole number, written as ByteAdapter writes it. */
public final class ShortAdapter extends ByteAdapter {
}
