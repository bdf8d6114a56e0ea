package unnamed;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * One field a reflective adapter writes: a member named as the field, its value read from the
 * field or, for a record, through the component's accessor, and written by its type's adapter.
 */
public final class pq {
    public final ff b;
    public final Field c;
    public final Method d;
    private kv e;

    public pq(ff gson, Field field, Method accessor) {
        this.b = gson;
        this.c = field;
        this.d = accessor;
        oq.b(accessor != null ? accessor : field);
    }

    public final void a(ai out, Object source) throws IOException, IllegalAccessException {
        Object value;
        if (d != null) {
            try {
                value = d.invoke(source);
            } catch (InvocationTargetException e) {
                throw new vh("Accessor " + d + " threw exception", e.getCause());
            }
        } else {
            value = c.get(source);
        }
        if (value == source) {
            // a field holding its own object would write forever
            return;
        }
        out.h(c.getName());
        if (e == null) {
            // looked up on first use, so a class whose fields refer back to it does not loop
            e = b.b(new sw<>(c.getGenericType()));
        }
        e.b(out, value);
    }
}
