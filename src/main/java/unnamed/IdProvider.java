package unnamed;

import android.content.Context;
import android.provider.Settings;

/** Reads the device's ANDROID_ID. */
public final class IdProvider {
    public final Context context;

    public IdProvider(Context context) {
        this.context = context;
    }

    public final String getId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
