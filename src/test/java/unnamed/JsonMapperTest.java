/*
 * Checks the JSON writer: json() sends a value through Gson.toJson with an explicit type into a
 * StringWriter. The asserts pin the text for primitives, big integers, escaped strings, calendars,
 * addresses, JSON trees and reflected objects. The second test builds a ring of LinkedTreeNode and
 * checks when setValue accepts null.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.stream.JsonWriter;
import static org.junit.Assert.*;

import java.io.StringWriter;
import java.lang.reflect.Type;
import java.math.BigInteger;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.List;

import org.junit.Test;

public class JsonMapperTest {
    static class Base {
        int id = 7;
    }

    static class Item extends Base {
        String name = "n<";
        List<String> tags = List.of("t");
        transient int skipped = 1;
        Object none;
        double d = 1.5;
    }

    static String json(Object v, Type t) {
        StringWriter s = new StringWriter();
        new Gson().toJson(v, t, new JsonWriter(s));
        return s.toString();
    }

    static String json(Object v) {
        // Uses the runtime class as the type, so a value is written by what it is; the last assert
        // in the first test passes Object.class explicitly instead.
        return json(v, v.getClass());
    }

    @Test
    public void mapperWritesThroughItsTable() throws Exception {
        assertEquals("true", json(true));
        assertEquals("3.0", json(3.0));
        assertEquals("5", json(5));
        assertEquals("123456789012345678901234567890", json(new BigInteger("123456789012345678901234567890")));
        assertEquals("\"a\\u003cb\"", json("a<b"));
        // GregorianCalendar months count from 0, so month 0 is January and is written as 0, not 1.
        assertEquals("{\"year\":2024,\"month\":0,\"dayOfMonth\":2,\"hourOfDay\":3,\"minute\":4,\"second\":5}",
                json(new GregorianCalendar(2024, 0, 2, 3, 4, 5)));
        assertEquals("\"127.0.0.1\"", json(InetAddress.getByAddress(new byte[] {127, 0, 0, 1})));
        JsonArray tree = new JsonArray();
        tree.add(new JsonPrimitive("x"));
        tree.add(new JsonPrimitive(2));
        tree.add(JsonNull.INSTANCE);
        assertEquals("[\"x\",2,null]", json(tree));
        // own fields first, then the superclass's; transient and null members left out
        assertEquals("{\"name\":\"n\\u003c\",\"tags\":[\"t\"],\"d\":1.5,\"id\":7}", json(new Item()));
        // Each element is written by its runtime type, so the plain Object element becomes {}.
        assertEquals("[\"a\",1,{}]", json(new ArrayList<>(List.of("a", 1, new Object()))));
        assertEquals("{}", json(new Object(), Object.class));
    }

    @Test
    public void linkedTreeNodeRefusesNullUnlessAllowedAndSplicesItselfIn() {
        // The fourth constructor argument becomes next and the fifth prev, and each node links
        // itself in between: a sits between head and head, then b between a and head, giving the
        // ring head, a, b, head.
        LinkedTreeNode head = new LinkedTreeNode(false);
        LinkedTreeNode a = new LinkedTreeNode(false, null, "a", head, head);
        LinkedTreeNode b = new LinkedTreeNode(true, a, "b", head, a);
        assertSame(a, head.next);
        assertSame(b, a.next);
        assertSame(head, b.next);
        assertSame(b, head.prev);
        assertSame(a, b.prev);
        // a was built with false first and refuses null, b with true accepts it; setValue returns
        // the previous value, which is null before any was set.
        assertThrows(NullPointerException.class, () -> a.setValue(null));
        assertNull(a.setValue("x"));
        assertEquals("x", a.setValue("y"));
        assertNull(b.setValue(null));
    }
}
