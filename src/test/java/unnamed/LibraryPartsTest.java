/*
 * Checks three small pieces. ListFieldSchema reads, freezes and merges a list field through a raw
 * field offset, for plain, LazyTextArrayList and IntArrayList lists. CallableReference reflects to
 * a PackageReference or a ClassReference depending on its last flag. OneShotFile returns its file
 * once, then null.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

public class LibraryPartsTest {
    static class Msg {
        Object f;
    }

    @Test
    public void listFieldSchemaGrowsFreezesAndMergesPlainTextAndPrimitiveLists() throws Exception {
        // The schema reaches the field only through this offset from UnsafeAccess, never through
        // Msg itself.
        long off = UnsafeAccess.memory.objectFieldOffset(Msg.class.getDeclaredField("f"));
        ListFieldSchema s = new ListFieldSchema();
        List[] empties = {new ArrayList<>(), new LazyTextArrayList(0), new IntArrayList(0)};
        Object[][] values = {{"a", "b"}, {"a", "b"}, {1, 2}};
        for (int i = 0; i < 3; i++) {
            Object x = values[i][0], y = values[i][1];
            Msg m = new Msg(), o = new Msg(), e = new Msg();
            m.f = o.f = e.f = empties[i];
            // Adding through getList leaves the shared empty list empty, so getList must put a
            // list of its own into the field before returning it.
            s.getList(m, off).add(x);
            s.getList(o, off).add(y);
            assertTrue(empties[i].isEmpty());
            s.makeImmutable(m, off);
            assertThrows(UnsupportedOperationException.class, () -> ((List) m.f).add(y));
            assertEquals(List.of(x), m.f);
            // Merging appends o's items after m's even though m was frozen, and keeps the list
            // class m started with, while o keeps its own list.
            s.mergeList(off, m, o);
            assertEquals(List.of(x, y), m.f);
            assertSame(empties[i].getClass(), m.f.getClass());
            assertEquals(List.of(y), o.f);
            // e still holds the untouched empty list, so merging into it leaves e sharing o's list
            // object.
            s.mergeList(off, e, o);
            assertSame(o.f, e.f);
        }
    }

    @Test
    public void callableReferenceReflectsPackageWhenTopLevelElseClass() {
        assertSame(String.class, ((PackageReference) new CallableReference(null, String.class, "f", "f()V", true) {
        }.getReflection()).getJClass());
        assertEquals(new ClassReference(String.class), new CallableReference(null, String.class, "f", "f()V", false) {
        }.getReflection());
    }

    @Test
    public void oneShotFileGivesItsFileOnce() {
        File file = new File("a");
        OneShotFile source = new OneShotFile(file);
        assertSame(file, source.takeFile());
        assertNull(source.takeFile());
    }
}
