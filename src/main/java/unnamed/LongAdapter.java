package unnamed;

/** Long adapter: a whole number, written as ByteAdapter writes it. */
public final class LongAdapter extends ByteAdapter {
}
