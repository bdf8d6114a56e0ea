package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/** A JSON array: its elements a in order. */
public final class sh extends th implements Iterable<th> {
    public final ArrayList<th> a = new ArrayList<>();

    @Override
    public final Iterator<th> iterator() {
        return a.iterator();
    }
}
