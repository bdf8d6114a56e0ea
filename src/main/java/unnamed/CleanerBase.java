/*
 * Entries join the queue in their constructor, linked as the new tail under the queue's lock.
 * cleanup unlinks an entry under the same lock, so joining and removing never interleave.
 */
package unnamed;

/**
 * An entry of a CleanerQueue. get() is the entry after it, null while it is the last one; cleanup()
 * takes it out of the queue, except the last entry, which stays as the place new entries join.
 */
public abstract class CleanerBase {
    private final CleanerQueue queue;
    private volatile CleanerBase prev;
    private volatile CleanerBase next;

    public CleanerBase(CleanerQueue queue) {
        this.queue = queue;
        synchronized (queue) {
            // Read under the lock, so two entries joining at once both end up linked, one after
            // the other.
            prev = queue.tail;
            if (prev != null) {
                prev.next = this;
            } else {
                queue.head = this;
            }
            queue.tail = this;
        }
    }

    public final CleanerBase get() {
        return next;
    }

    public final void cleanup() {
        synchronized (queue) {
            // Returns when this is the tail (next is null), or when it is already unlinked, i.e.
            // its predecessor or the head no longer points to it; a second cleanup therefore
            // changes nothing.
            if (next == null || (prev == null ? queue.head : prev.next) != this) {
                return;
            }
            // This entry keeps its own prev and next, so get() on a removed entry still returns
            // its former successor.
            next.prev = prev;
            if (prev != null) {
                prev.next = next;
            } else {
                queue.head = next;
            }
        }
    }
}
