package unnamed;

/** Integer adapter: a whole number, written as ByteAdapter writes it. */
public final class IntegerAdapter extends ByteAdapter {
}
