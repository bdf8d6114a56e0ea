/*
 * Holds the Flutter rendering state behind RenderSurface: the JNI handle, surface, handler, render
 * view, texture maps and pending lists. Texture queries always report none. Unregistering a known
 * texture id cancels the current toast. Attaching and detaching only set or clear the render
 * view's accessibility callback.
 */
package unnamed;

import android.util.SparseArray;
import android.view.Surface;
import android.view.SurfaceControl;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.ArrayList;
import java.util.HashSet;

public final class FlutterRendererHolder implements RenderSurface {
  public FlutterJNI flutterJNI = null;
  public Surface surface = null;
  public SurfaceControl surfaceControl = null;

  public RenderTarget renderer;
  public EngineBridge engineBridge;
  public final HashSet<Object> listeners = new HashSet<>();
  public final RendererHandler handler = new RendererHandler(1, this);
  public final RenderView renderView = new RenderView();
  public final SparseArray<Object> textures = new SparseArray<>();
  public final SparseArray<Object> textureViews = new SparseArray<>();
  public final ArrayList<Object> pendingSurfaces = new ArrayList<>();
  public final ArrayList<Object> pendingViews = new ArrayList<>();

  public WordBookStore bookStore;
  public SearchHistoryStore wordStore;

  public FlutterRendererHolder() {
    // The pool is static, so only the first holder constructed creates it, sized 10, and later
    // holders reuse it.
    if (BridgeRequest.pool == null) {
      BridgeRequest.pool = new BridgeRequest(10);
    }
  }

  @Override
  public final boolean hasTexture(int id) {
    // Returns false for every id, whatever the texture maps hold.
    return false;
  }

  @Override
  public final void unregisterTexture(int id) {
    // Only ids that have an entry in textures lead to a toast cancel; unknown ids do nothing.
    if (this.textures.get(id) != null) {
      ToastUtil.cancel();
    }
  }

  @Override
  public final void attachToView(io.flutter.view.AccessibilityBridge callback) {
    this.renderView.callback = callback;
  }

  @Override
  public final void detachFromView() {
    this.renderView.callback = null;
  }
}
