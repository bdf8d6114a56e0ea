package unnamed;

/**
 * Adds no behaviour; the holder is passed straight to qq.
 */
public final class DelegatingWrapper extends ReflectiveTypeAdapter {
    public DelegatingWrapper(FieldsData holder) {
        super(holder);
    }
}
