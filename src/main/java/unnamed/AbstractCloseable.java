package unnamed;

import java.io.Closeable;

public abstract class AbstractCloseable extends ContextElementBase implements Closeable, AutoCloseable {
    static {
        // Makes sure the base class key is initialized first.
        ContextElementBase.key.getClass();
    }
}
