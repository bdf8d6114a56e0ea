package unnamed;

import java.util.List;

/** How a message's list field, found by its offset, is read, merged and frozen. */
public abstract class FieldSchemaBase {
    public abstract void makeImmutable(Object message, long offset);

    public abstract void mergeList(long offset, Object message, Object other);

    public abstract List getList(Object message, long offset);
}
