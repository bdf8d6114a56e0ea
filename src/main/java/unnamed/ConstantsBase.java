package unnamed;

/** The base of the constant holders. */
public abstract class ConstantsBase {
}
