/*
 * Receives a bridge request together with the result produced for it.
 */
package unnamed;

public interface ResultCallback {
    void onResult(BridgeRequest request, BridgeResult result);
}
