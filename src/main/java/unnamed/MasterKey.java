/*
 * Pairs a keystore alias with the KeyGenParameterSpec used to make that key; both are fixed at
 * construction.
 */
package unnamed;

import android.security.keystore.KeyGenParameterSpec;

/** A master key in the device keystore: its alias and the spec it was made with. */
public final class MasterKey {
    public final String keyAlias;
    public final KeyGenParameterSpec spec;

    public MasterKey(String keyAlias, KeyGenParameterSpec spec) {
        this.keyAlias = keyAlias;
        this.spec = spec;
    }
}
