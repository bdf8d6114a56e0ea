/*
 * Pairs a kind number with the FlutterRendererHolder it serves; both are fixed at construction.
 */
package unnamed;

/** A handler of one kind bound to the renderer holder it serves. */
public final class RendererHandler {
    public final int kind;
    public final FlutterRendererHolder holder;

    public RendererHandler(int kind, FlutterRendererHolder holder) {
        this.kind = kind;
        this.holder = holder;
    }
}
