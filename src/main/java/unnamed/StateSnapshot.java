package unnamed;

/** The handlers an incomplete job keeps; an EmptyState has none. */
public interface StateSnapshot {
}
