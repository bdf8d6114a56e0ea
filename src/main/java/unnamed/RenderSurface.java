/*
 * Lets the accessibility bridge check and drop textures by id, and attach to or detach from a
 * view.
 */
package unnamed;

import io.flutter.view.AccessibilityBridge;

/** What Flutter's accessibility bridge asks of the platform views' renderer. */
public interface RenderSurface {
    boolean hasTexture(int id);

    void unregisterTexture(int id);

    void attachToView(AccessibilityBridge callback);

    void detachFromView();
}
