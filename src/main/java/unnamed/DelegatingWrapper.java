package unnamed;

/**
 * Adds no behaviour; the holder is passed straight to qq.
 */
public final class DelegatingWrapper extends qq {
    public DelegatingWrapper(sq holder) {
        super(holder);
    }
}
