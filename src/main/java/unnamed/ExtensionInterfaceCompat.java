package unnamed;

/** A window-layout backend that the tracker registers activities with (SidecarCompat, over the sidecar). */
public interface ExtensionInterfaceCompat {
}
