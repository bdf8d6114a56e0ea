package unnamed;

/** A callable (function or property) as Kotlin reflection sees it. */
public interface KCallable {
}
