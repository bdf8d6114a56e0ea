// Stands in for the device's window sidecar: the posture it reports for the device.
package androidx.window.sidecar;

public final class SidecarDeviceState {
    /**
     * Only two postures exist here; the sidecar library also defines unknown, closed and flipped.
     */
    public static final int POSTURE_HALF_OPENED = 2;
    public static final int POSTURE_OPENED = 3;
    public int posture;
}
