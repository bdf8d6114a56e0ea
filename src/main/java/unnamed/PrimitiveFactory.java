/*
 * Names one primitive class for a KeyManagerEntry; PrimitiveRegistry asks Tink whether the
 * registered key manager supports it.
 */
package unnamed;

/** A primitive that the keys of a key type give. */
public final class PrimitiveFactory {
    public final Class<?> primitive;

    /** classId is the merged-class id the callers pass; the primitive class alone tells the factory. */
    public PrimitiveFactory(Class<?> primitive, int classId) {
        this.primitive = primitive;
    }
}
