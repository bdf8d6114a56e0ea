package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarProvider;

public abstract class qs {
  public static SidecarInterface a(Context context) {
    // The application context is used, so no Activity is held.
    return SidecarProvider.getSidecarImpl(context.getApplicationContext());
  }

  public static wx b() {
    try {
      String apiVersion = SidecarProvider.getApiVersion();
      if (!TextUtils.isEmpty(apiVersion)) {
        wx ignoredVersion = wx.f;
        return xg.p(apiVersion);
      }
    } catch (NoClassDefFoundError | UnsupportedOperationException ignored) {
    }
    return null;
  }

}
