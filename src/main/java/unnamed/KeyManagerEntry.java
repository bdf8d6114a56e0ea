/*
 * Carries one key type's registration request: the key class, and the primitive factories that
 * PrimitiveRegistry.registerKeyManager checks against Tink's registry.
 */
package unnamed;

/** A key type to register in Tink's registry: its key class and the primitives its keys give. */
public final class KeyManagerEntry {
    public final Class<?> keyClass;
    public final PrimitiveFactory[] factories;

    /** classId is the merged-class id the callers pass; the key class alone tells the key type. */
    public KeyManagerEntry(Class<?> keyClass, PrimitiveFactory[] factories, int classId) {
        this.keyClass = keyClass;
        this.factories = factories;
    }
}
