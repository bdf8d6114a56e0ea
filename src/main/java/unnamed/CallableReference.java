/*
 * Describes a callable by its bound receiver, owning class, name and signature, and resolves the
 * container that declares it.
 */
package unnamed;

import java.io.Serializable;

public abstract class CallableReference implements KCallable, Serializable {
    /**
     * Transient, so it is left out when the reference is serialized.
     */
    public transient KCallable cachedReflection;
    public final Object receiver;
    public final Class owner;
    public final String name;
    public final String signature;
    public final boolean isTopLevel;

    public CallableReference(Object receiver, Class owner, String name, String signature, boolean isTopLevel) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
        this.isTopLevel = isTopLevel;
    }

    /**
     * A top-level callable belongs to a package, so its owner is wrapped as a PackageReference;
     * otherwise the owner's Kotlin class is looked up or created.
     */
    public final KDeclarationContainer getReflection() {
        if (this.isTopLevel) {
            return new PackageReference(this.owner);
        }
        return Reflection.getOrCreateKotlinClass(this.owner);
    }
}
