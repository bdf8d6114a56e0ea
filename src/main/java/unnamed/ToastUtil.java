/*
 * Keeps at most one short toast showing: show posts to the main looper, where it cancels the
 * current toast and shows a new one built from the static context.
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows short messages on the main thread; the app sets the context when it starts. */
public final class ToastUtil {
    /**
     * Must be set before the first posted show runs, since makeText reads it then.
     */
    public static Application context;
    public static Toast current;

    private ToastUtil() {
    }

    public static void show(String text) {
        new Handler(Looper.getMainLooper()).post(() -> {
            cancel();
            current = Toast.makeText(context, text, Toast.LENGTH_SHORT);
            current.show();
        });
    }

    public static void cancel() {
        Toast toast = current;
        if (toast != null) {
            toast.cancel();
            current = null;
        }
    }
}
