package unnamed;

import com.google.crypto.tink.daead.DeterministicAeadWrapper;

import java.security.GeneralSecurityException;

/** Tink's deterministic AEAD wrapper, which combines a keyset's primitives into one DeterministicAead. */
public final class DaeadWrapper {
    public static final DaeadWrapper instance = new DaeadWrapper();

    private DaeadWrapper() {
    }

    void register() throws GeneralSecurityException {
        DeterministicAeadWrapper.register();
    }
}
