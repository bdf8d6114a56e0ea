/*
 * Carries four strings unchanged; MainActivity.toMap copies them into a map under the same key
 * names.
 */
package unnamed;

/** The answer of a WeChat login or pay request as the bridge hands it on: status, message, code, errCode. */
public final class AuthResult {
    public final String status;
    public final String message;
    public final String code;
    public final String errCode;

    /** mask is Kotlin's default-argument mask; every default is null, so the values given are kept. */
    public AuthResult(String status, String message, String code, String errCode, int mask) {
        this.status = status;
        this.message = message;
        this.code = code;
        this.errCode = errCode;
    }
}
