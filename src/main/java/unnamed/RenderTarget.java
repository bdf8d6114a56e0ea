package unnamed;

/** The renderer that draws the platform views' textures. */
public interface RenderTarget {
}
