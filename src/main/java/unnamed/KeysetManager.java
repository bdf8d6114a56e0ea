/*
 * Holds one keyset handle, fixed at construction. getKeysetHandle is synchronized on this, the
 * same object the manager field refers to, so a caller already holding that lock re-enters it.
 */
package unnamed;

/**
 * A keyset that EncryptedPrefsBuilder read from, or made and stored in, its preference file.
 * manager is the object TokenStore asks for the handle while holding this one's lock: this one.
 */
public final class KeysetManager {
    public final Object manager = this;
    private final KeysetHandle handle;

    KeysetManager(KeysetHandle handle) {
        this.handle = handle;
    }

    public synchronized KeysetHandle getKeysetHandle() {
        return handle;
    }
}
