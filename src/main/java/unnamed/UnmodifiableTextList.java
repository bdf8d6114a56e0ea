/*
 * Read-only view: get and size forward to the wrapped LazyTextList, while the inherited
 * AbstractList add, set and remove throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;

/** A read-only view over a text list: it reads through and refuses every change. */
public final class UnmodifiableTextList extends AbstractList<String> implements LazyTextList {
    public final LazyTextList list;

    public UnmodifiableTextList(LazyTextList list) {
        this.list = list;
    }

    @Override
    public String get(int index) {
        return this.list.get(index);
    }

    @Override
    public int size() {
        return this.list.size();
    }

    @Override
    public List<String> unmodifiableView() {
        // Already read-only, so it returns itself rather than wrapping again.
        return this;
    }
}
