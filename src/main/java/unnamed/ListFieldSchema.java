package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListFieldSchema extends FieldSchemaBase {
    public static final Class unmodifiableListClass = Collections.unmodifiableList(Collections.EMPTY_LIST).getClass();

    // Returns a list stored at the offset that can take minimumCapacity more elements, replacing it if needed.
    public static List growList(int minimumCapacity, long offset, Object message) {
        List list2;
        List list = (List) UnsafeAccess.memory.getObject(message, offset);
        if (list.isEmpty()) {
            if (list instanceof LazyTextList) {
                list2 = new LazyTextArrayList(minimumCapacity);
            } else if (list instanceof PrimitiveList && list instanceof CopyableList) {
                list2 = ((CopyableList) list).mutableCopyWithCapacity(minimumCapacity);
            } else {
                list2 = new ArrayList<>(minimumCapacity);
            }
            UnsafeAccess.putObject(offset, message, list2);
            return list2;
        }
        if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            list2 = new ArrayList<>(list.size() + minimumCapacity);
            list2.addAll(list);
            UnsafeAccess.putObject(offset, message, list2);
            return list2;
        }
        if (list instanceof UnmodifiableTextList) {
            list2 = new LazyTextArrayList(((UnmodifiableTextList) list).list.size() + minimumCapacity);
            list2.addAll((UnmodifiableTextList) list);
            UnsafeAccess.putObject(offset, message, list2);
            return list2;
        }
        if (list instanceof PrimitiveList && list instanceof CopyableList) {
            CopyableList listWhichIsORIGINALLYLazyList = (CopyableList) list;
            if (!((AbstractCopyableList) listWhichIsORIGINALLYLazyList).mutable) {
                CopyableList listWhichIsNotLazyList = listWhichIsORIGINALLYLazyList.mutableCopyWithCapacity(list.size() + minimumCapacity);
                UnsafeAccess.putObject(offset, message, listWhichIsNotLazyList);
                return listWhichIsNotLazyList;
            }
        }
        return list;
    }

    @Override
    public final void makeImmutable(Object obj, long offset) {
        List list = (List) UnsafeAccess.memory.getObject(obj, offset);
        if (list instanceof LazyTextList) {
            list = ((LazyTextList) list).unmodifiableView();
        } else if (!unmodifiableListClass.isAssignableFrom(list.getClass())) {
            if (list instanceof PrimitiveList && list instanceof CopyableList) {
                AbstractCopyableList fVar = (AbstractCopyableList) ((CopyableList) list);
                if (fVar.mutable) {
                    fVar.mutable = false;
                    return;
                }
                return;
            }
            list = Collections.unmodifiableList(list);
        } else {
            return;
        }
        UnsafeAccess.putObject(offset, obj, list);
    }

    @Override
    public final void mergeList(long offset, Object message, Object list) {
        List list2 = (List) UnsafeAccess.memory.getObject(list, offset);
        List grownList = growList(list2.size(), offset, message);
        int size = grownList.size();
        int size2 = list2.size();
        if (size > 0 && size2 > 0) {
            grownList.addAll(list2);
        }
        UnsafeAccess.putObject(offset, message, size > 0 ? grownList : list2);
    }

    @Override
    public final List getList(Object message, long offset) {
        return growList(10, offset, message);
    }
}
