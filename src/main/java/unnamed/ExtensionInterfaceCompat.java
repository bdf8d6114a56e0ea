package unnamed;

/** A window-layout backend that the tracker registers activities with (ss, over the sidecar). */
public interface ExtensionInterfaceCompat {
}
