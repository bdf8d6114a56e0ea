package unnamed;

/** The package (file facade class) that holds a top-level declaration. */
public final class vn implements JavaClassContainer {
    public final Class jClass;

    public vn(Class jClass) {
        this.jClass = jClass;
    }

    @Override
    public final Class getJClass() {
        return this.jClass;
    }
}
