/*
 * register() registers Tink's AEAD types and adds one AndroidKeystoreKmsClient to the shared
 * KmsClientRegistry list, checking and adding under that list's lock so repeated or concurrent
 * calls leave a single client.
 */
package unnamed;

import com.google.crypto.tink.aead.AeadConfig;
import com.google.crypto.tink.integration.android.AndroidKeystoreKmsClient;

import java.security.GeneralSecurityException;

/** Registers Tink's AEAD key types, and the android-keystore:// client that master keys are read through. */
public final class AeadRegistration {
    private AeadRegistration() {
    }

    public static void register() {
        try {
            AeadConfig.register();
            synchronized (KmsClientRegistry.clients) {
                if (KmsClientRegistry.clients.isEmpty()) {
                    KmsClientRegistry.clients.add(new AndroidKeystoreKmsClient());
                }
            }
        } catch (GeneralSecurityException e) {
            // Rethrown unchecked with the same message and cause, so callers need no throws
            // clause.
            throw new SecurityException(e.getMessage(), e);
        }
    }
}
