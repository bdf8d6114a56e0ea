package unnamed;

/** A declaration container backed by a Java class. */
public interface JavaClassContainer extends KDeclarationContainer {
    Class getJClass();
}
