package unnamed;

/** A declaration container (a class or a package) as Kotlin reflection sees it. */
public interface KDeclarationContainer {
}
