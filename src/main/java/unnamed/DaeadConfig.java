package unnamed;

/** The deterministic AEAD config TokenStore registers. */
public final class DaeadConfig {
    /** Version of the AES-SIV keys it registers (Tink's AesSivKey version). */
    public static final int version = 0;

    private DaeadConfig() {
    }
}
