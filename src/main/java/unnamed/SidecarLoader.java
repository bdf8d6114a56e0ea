/*
 * Gets the window sidecar implementation and its API version; when the sidecar classes are absent,
 * the call is unsupported, or the version text is empty or malformed, the version comes back null.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarProvider;

public abstract class SidecarLoader {
  public static SidecarInterface getSidecarImpl(Context context) {
    // The application context is used, so no Activity is held.
    return SidecarProvider.getSidecarImpl(context.getApplicationContext());
  }

  public static Version getSidecarVersion() {
    try {
      String apiVersion = SidecarProvider.getApiVersion();
      if (!TextUtils.isEmpty(apiVersion)) {
        return Version.parse(apiVersion);
      }
    } catch (NoClassDefFoundError | UnsupportedOperationException ignored) {
    }
    return null;
  }

}
