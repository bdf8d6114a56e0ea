/*
 * Registers Tink pieces and turns Tink's checked GeneralSecurityException into the unchecked
 * SecurityException, keeping message and cause. registerKeyManager accepts only the AES-SIV key
 * class: it registers Tink's AES-SIV manager, then asks the registry for a manager for each
 * requested primitive.
 */
package unnamed;

import com.google.crypto.tink.Registry;
import com.google.crypto.tink.daead.AesSivKeyManager;

import java.security.GeneralSecurityException;

/** Registers primitive wrappers and key managers in Tink's global registry. */
public final class PrimitiveRegistry {
    private PrimitiveRegistry() {
    }

    public static void registerWrapper(DaeadWrapper wrapper) {
        try {
            wrapper.register();
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e.getMessage(), e);
        }
    }

    /**
     * Registers Tink's key manager for the entry's key type (AES-SIV is the one registered this
     * way), then checks that it gives each of the entry's primitives.
     */
    public static void registerKeyManager(KeyManagerEntry entry, boolean newKeyAllowed) {
        try {
            // Any other key class fails here, before anything is registered.
            if (entry.keyClass != AesSivKeyData.class) {
                throw new GeneralSecurityException("no key manager for " + entry.keyClass.getName());
            }
            AesSivKeyManager.register(newKeyAllowed);
            for (PrimitiveFactory factory : entry.factories) {
                // The returned manager is not used. The call throws when the registered manager
                // does not give that primitive, which turns the loop into a check. An empty
                // factories array skips the check.
                Registry.getKeyManager(AesSivKeyData.TYPE_URL, factory.primitive);
            }
        } catch (GeneralSecurityException e) {
            throw new SecurityException(e.getMessage(), e);
        }
    }
}
