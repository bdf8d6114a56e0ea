/*
 * Provides small static helpers: a CoroutineScope whose context is the one given, and a lookup of
 * Tink key templates by name.
 */
package unnamed;

/** Top-level helpers. */
public final class ObjectsKt {
    /** A scope whose coroutines run on the given dispatcher. */
    public static CoroutineScope scope(ContextElementBase context) {
        return () -> context;
    }

    /** Tink's key template of the given name (e.g. AES256_GCM), once its key type is registered. */
    public static com.google.crypto.tink.KeyTemplate keyTemplate(String name) {
        try {
            return com.google.crypto.tink.KeyTemplates.get(name);
        } catch (java.security.GeneralSecurityException e) {
            // A name Tink cannot resolve becomes an IllegalArgumentException that keeps Tink's
            // message and cause.
            throw new IllegalArgumentException(e.getMessage(), e);
        }
    }
}
