package unnamed;

/** What the cleaning of one slot of a CleanableReference is handed. */
public interface CleanupTask {
}
