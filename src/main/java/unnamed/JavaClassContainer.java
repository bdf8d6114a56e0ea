package unnamed;

/** A declaration container backed by a Java class. */
public interface JavaClassContainer extends v5 {
    Class getJClass();
}
