/*
 * Holds only the AES-SIV type URL, and its private constructor keeps it from being instantiated.
 */
package unnamed;

/** Tink's AES-SIV key type, as a KeyManagerEntry names it. */
public final class AesSivKeyData {
    static final String TYPE_URL = "type.googleapis.com/google.crypto.tink.AesSivKey";

    private AesSivKeyData() {
    }
}
