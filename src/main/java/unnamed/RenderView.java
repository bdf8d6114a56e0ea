/*
 * Holds the attached accessibility bridge, which is null until one is set.
 */
package unnamed;

import io.flutter.view.AccessibilityBridge;

/** The view the platform views are drawn in, with the accessibility bridge attached to it. */
public final class RenderView {
    public AccessibilityBridge callback;
}
