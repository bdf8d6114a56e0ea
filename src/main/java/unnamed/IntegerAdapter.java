package unnamed;

/** Integer adapter: a whole number, written as lw writes it. */
public final class IntegerAdapter extends ByteAdapter {
}
