// Stands in for the device's window sidecar (the OEM's androidx.window.sidecar library): it hands
// out the one sidecar of the device and the API version that the host's part sets.
package androidx.window.sidecar;

import android.content.Context;

public final class SidecarProvider {
    /** The version the device's sidecar reports; set by the host's part. */
    public static String apiVersion;
    /** The device's sidecar. */
    public static final SidecarInterface sidecar = new SidecarInterface();

    private SidecarProvider() {
    }

    public static SidecarInterface getSidecarImpl(Context context) {
        return sidecar;
    }

    public static String getApiVersion() {
        return apiVersion;
    }
}
