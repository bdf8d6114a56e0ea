package unnamed;

import java.util.Collection;

public abstract class k6 {
    /** The size of a collection, or 10 for any other iterable; used as a list's first capacity. */
    public static int D(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }
}
