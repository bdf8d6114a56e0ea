package unnamed;

import com.google.gson.Strictness;

import java.io.EOFException;
import java.io.IOException;

public abstract class rw {
    /**
     * Parses the reader's next value into an element, leniently; an empty document is JSON null.
     * Text that is not JSON, or a failed read, is a vh.
     */
    public static th E(zh reader) {
        Strictness strictness = reader.getStrictness();
        if (strictness == Strictness.LEGACY_STRICT) {
            reader.setStrictness(Strictness.LENIENT);
        }
        boolean isEmpty = true;
        try {
            reader.peek();
            isEmpty = false;
            return uh.a.c(reader);
        } catch (EOFException e) {
            if (isEmpty) {
                return wh.a;
            }
            throw new vh(e);
        } catch (IOException | NumberFormatException e) {
            throw new vh(e);
        } finally {
            reader.setStrictness(strictness);
        }
    }

    /** Closes the resource after a block; a close failure is added to the block's error, if any. */
    public static void g(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeError) {
            if (cause == null) {
                throw closeError instanceof RuntimeException ? (RuntimeException) closeError : new IllegalStateException(closeError);
            }
            cause.addSuppressed(closeError);
        }
    }
}
