/*
 * Holds only the two ends of the list; CleanerBase sets both under this object's lock, and both
 * are null while empty.
 */
package unnamed;

/** A queue of CleanerBase entries, linked in the order they joined. */
public final class CleanerQueue {
    public CleanerBase head;
    public CleanerBase tail;
}
