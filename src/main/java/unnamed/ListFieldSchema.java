/*
 * Manages list-valued fields stored inside message objects at raw memory offsets. growList ensures
 * the field holds a list that can be appended to, swapping in a mutable copy when the current one
 * is empty or read-only, and getList and mergeList both go through it. makeImmutable is the
 * reverse step: it freezes the field in place or replaces it with a read-only view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchema extends FieldSchemaBase {
    /**
     * Class of the JDK read-only wrapper; a list of this class or a subclass is copied before any
     * write.
     */
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.EMPTY_LIST).getClass();

    // Returns a list stored at the offset that can take minimumCapacity more elements, replacing it if needed.
    public static List growList(int minimumCapacity, long offset, Object message) {
        List newList;
        List list = (List) UnsafeAccess.memory.getObject(message, offset);
        // An empty list is replaced even if it is already mutable, with a new list of a matching
        // kind sized to minimumCapacity.
        if (list.isEmpty()) {
            if (list instanceof LazyTextList) {
                newList = new LazyTextArrayList(minimumCapacity);
            } else if (list instanceof PrimitiveList && list instanceof CopyableList) {
                newList = ((CopyableList) list).mutableCopyWithCapacity(minimumCapacity);
            } else {
                newList = new ArrayList<>(minimumCapacity);
            }
            UnsafeAccess.putObject(offset, message, newList);
            return newList;
        }
        if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            // For 3 existing elements and minimumCapacity 10, the copy is created with capacity
            // 13.
            newList = new ArrayList<>(list.size() + minimumCapacity);
            newList.addAll(list);
            UnsafeAccess.putObject(offset, message, newList);
            return newList;
        }
        if (list instanceof UnmodifiableTextList) {
            newList = new LazyTextArrayList(((UnmodifiableTextList) list).list.size() + minimumCapacity);
            newList.addAll((UnmodifiableTextList) list);
            UnsafeAccess.putObject(offset, message, newList);
            return newList;
        }
        if (list instanceof PrimitiveList && list instanceof CopyableList) {
            CopyableList copyableList = (CopyableList) list;
            if (!((AbstractCopyableList) copyableList).mutable) {
                CopyableList mutableCopy = copyableList.mutableCopyWithCapacity(list.size() + minimumCapacity);
                UnsafeAccess.putObject(offset, message, mutableCopy);
                return mutableCopy;
            }
        }
        // A mutable primitive list, or any other list that matched no branch, is returned
        // unchanged.
        return list;
    }

    @Override
    public final void makeImmutable(Object message, long offset) {
        List list = (List) UnsafeAccess.memory.getObject(message, offset);
        if (list instanceof LazyTextList) {
            list = ((LazyTextList) list).unmodifiableView();
        } else if (!unmodifiableListClass.isAssignableFrom(list.getClass())) {
            if (list instanceof PrimitiveList && list instanceof CopyableList) {
                AbstractCopyableList copyableList = (AbstractCopyableList) list;
                // Primitive lists are frozen by clearing their flag in place, so the field keeps
                // the same object and nothing is written back.
                if (copyableList.mutable) {
                    copyableList.mutable = false;
                    return;
                }
                return;
            }
            list = Collections.unmodifiableList(list);
        } else {
            return;
        }
        UnsafeAccess.putObject(offset, message, list);
    }

    @Override
    public final void mergeList(long offset, Object message, Object other) {
        List otherList = (List) UnsafeAccess.memory.getObject(other, offset);
        List grownList = growList(otherList.size(), offset, message);
        int size = grownList.size();
        int otherSize = otherList.size();
        // If the message's list was empty, growList swapped in a fresh empty list and size is 0,
        // so the other message's list object itself is stored and both messages share it.
        // Otherwise other's elements are appended, so [a, b] merged with [c] gives [a, b, c].
        if (size > 0 && otherSize > 0) {
            grownList.addAll(otherList);
        }
        UnsafeAccess.putObject(offset, message, size > 0 ? grownList : otherList);
    }

    @Override
    public final List getList(Object message, long offset) {
        // The result is always writable, and new or copied lists get room for 10 more elements.
        return growList(10, offset, message);
    }
}
