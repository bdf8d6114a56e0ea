package unnamed;

/** A fold or hinge crossing a window, as the sidecar backend reports it to the app. */
public final class FoldingFeature {
    public final Bounds bounds;
    /** SidecarDisplayFeature.TYPE_FOLD or TYPE_HINGE. */
    public final int type;
    /** The device is half opened (folded at an angle), not flat. */
    public final boolean halfOpened;

    public FoldingFeature(Bounds bounds, int type, boolean halfOpened) {
        this.bounds = bounds;
        this.type = type;
        this.halfOpened = halfOpened;
    }
}
