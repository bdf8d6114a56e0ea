package unnamed;

/** A JSON error of the mapper: text that is not the JSON expected, or a failed read or write. */
public final class vh extends RuntimeException {
    public vh(String message) {
        super(message);
    }

    public vh(Throwable cause) {
        super(cause);
    }

    public vh(String message, Throwable cause) {
        super(message, cause);
    }
}
