/*
 * Final subclass of ReflectiveTypeAdapter that hands its FieldsData straight to the parent
 * constructor.
 */
package unnamed;

public final class DelegatingWrapper extends ReflectiveTypeAdapter {
    public DelegatingWrapper(FieldsData holder) {
        super(holder);
    }
}
