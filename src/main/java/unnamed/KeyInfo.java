/*
 * Value object describing one key by its Tink KeyStatus, numeric id, type string and prefix
 * string, with equality and hashing over all four fields, so equal descriptions can be compared or
 * used as map keys.
 */
package unnamed;

import com.google.crypto.tink.KeyStatus;

import java.util.Objects;

public final class KeyInfo {
    public final KeyStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    @Override
    public final String toString() {
        return "(status=" + this.status + ", keyId=" + this.keyId + ", keyType='" + this.keyType + "', keyPrefix='" + this.keyPrefix + "')";
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyInfo) {
            KeyInfo keyInfo = (KeyInfo) obj;
            // Status is compared by reference, and this instance's keyType and keyPrefix must be
            // non-null or equals throws a NullPointerException.
            return this.status == keyInfo.status && this.keyId == keyInfo.keyId && this.keyType.equals(keyInfo.keyType) && this.keyPrefix.equals(keyInfo.keyPrefix);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(this.status, this.keyId, this.keyType, this.keyPrefix);
    }

    public KeyInfo(KeyStatus keyStatus, int keyId, String keyType, String keyPrefix) {
        this.status = keyStatus;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }
}
