/*
 * Wraps a Tink keyset handle so callers get its primitive without handling checked exceptions.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** A Tink keyset handle as TokenStore uses it: the keyset's primitive, built through Tink's registry. */
public final class KeysetHandle {
    private final com.google.crypto.tink.KeysetHandle handle;

    KeysetHandle(com.google.crypto.tink.KeysetHandle handle) {
        this.handle = handle;
    }

    public <P> P getPrimitive(Class<P> primitive) {
        try {
            return handle.getPrimitive(primitive);
        } catch (GeneralSecurityException e) {
            // GeneralSecurityException is rethrown as the unchecked SecurityException with the
            // same message and cause, so callers need not declare it.
            throw new SecurityException(e.getMessage(), e);
        }
    }
}
