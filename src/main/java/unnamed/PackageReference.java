/*
 * Wraps the Java class of a file facade and returns it unchanged from getJClass.
 */
package unnamed;

/** The package (file facade class) that holds a top-level declaration. */
public final class PackageReference implements JavaClassContainer {
    public final Class jClass;

    public PackageReference(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }
}
