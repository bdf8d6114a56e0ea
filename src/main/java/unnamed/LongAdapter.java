package unnamed;

/** Long adapter: a whole number, written as lw writes it. */
public final class LongAdapter extends ByteAdapter {
}
