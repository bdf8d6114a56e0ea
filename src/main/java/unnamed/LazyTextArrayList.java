/*
 * An ArrayList of strings that also gives a read-only wrapper over itself.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The mutable text list of a message's repeated string field. */
public final class LazyTextArrayList extends ArrayList<String> implements LazyTextList {
    /**
     * capacity is only the starting room; the list still grows past it.
     */
    public LazyTextArrayList(int capacity) {
        super(capacity);
    }

    @Override
    public List<String> unmodifiableView() {
        return new UnmodifiableTextList(this);
    }
}
