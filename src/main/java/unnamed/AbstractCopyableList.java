/*
 * Adds to AbstractList only a mutable flag, true from construction, for subclasses to check and
 * clear.
 */
package unnamed;

import java.util.AbstractList;

/** Base of the copyable lists: mutable until the message holding it is frozen. */
public abstract class AbstractCopyableList<E> extends AbstractList<E> {
    public boolean mutable = true;
}
