package unnamed;

import android.content.Context;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.integration.android.SharedPrefKeysetReader;
import com.google.crypto.tink.integration.android.SharedPrefKeysetWriter;

import java.io.IOException;
import java.security.GeneralSecurityException;

/** Loads or makes the keyset that encrypts a preference file's keys or values. */
public final class EncryptedPrefsBuilder {
    public KeyTemplate keyTemplate;
    public Context context;
    public String keysetName;
    public String prefFileName;
    public String masterKeyUri;

    /**
     * Reads the keyset stored under keysetName in prefFileName, decrypting it with the master key;
     * when there is none, generates one from keyTemplate and stores it encrypted by that key.
     */
    public KeysetManager build() {
        try {
            Aead masterKey = KmsClientRegistry.getClient(masterKeyUri).getAead(masterKeyUri);
            com.google.crypto.tink.KeysetHandle handle;
            if (context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE).contains(keysetName)) {
                handle = com.google.crypto.tink.KeysetHandle.read(new SharedPrefKeysetReader(context, keysetName, prefFileName), masterKey);
            } else {
                handle = com.google.crypto.tink.KeysetHandle.generateNew(keyTemplate);
                handle.write(new SharedPrefKeysetWriter(context, keysetName, prefFileName), masterKey);
            }
            return new KeysetManager(new KeysetHandle(handle));
        } catch (GeneralSecurityException | IOException e) {
            throw new SecurityException(e.getMessage(), e);
        }
    }
}
