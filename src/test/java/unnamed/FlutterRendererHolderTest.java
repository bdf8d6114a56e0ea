/*
 * Checks that FlutterRendererHolder hands an attached AccessibilityBridge to its render view's
 * callback and clears it on detach. It also checks that unregistering a texture cancels and clears
 * ToastUtil.current only when the id is in its textures map.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.Toast;

import io.flutter.view.AccessibilityBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlutterRendererHolderTest {
    @Test
    public void bridgeAttachesAndDetachesAndKnownTextureCancelsToast() {
        FlutterRendererHolder h = new FlutterRendererHolder();
        AccessibilityBridge bridge = new AccessibilityBridge();
        h.attachToView(bridge);
        assertSame(bridge, h.renderView.callback);
        h.detachFromView();
        assertNull(h.renderView.callback);
        Toast toast = Toast.makeText(RuntimeEnvironment.getApplication(), "t", Toast.LENGTH_SHORT);
        ToastUtil.current = toast;
        h.textures.put(3, new Object());
        // Id 4 was never put in textures, so the toast stays current and uncancelled.
        h.unregisterTexture(4);
        assertSame(toast, ToastUtil.current);
        h.unregisterTexture(3);
        assertNull(ToastUtil.current);
        assertTrue(shadowOf(toast).isCancelled());
    }
}
