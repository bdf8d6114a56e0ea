/*
 * Drives WindowLayoutTracker against the sidecar classes under Robolectric. Layouts pushed through
 * SidecarInterface.setLayout reach registered consumers after filtering, and a new consumer gets
 * the last layout. The window leaves the sidecar when its last consumer goes, and unregistering
 * waits on the tracker's static lock. Two smaller tests read the version from
 * SidecarProvider.apiVersion and turn InsetsBuilderCompat's per-type Insets array into platform
 * WindowInsets.
 */
package unnamed;

import java.util.function.Consumer;
import static androidx.window.sidecar.SidecarDisplayFeature.TYPE_FOLD;
import static androidx.window.sidecar.SidecarDisplayFeature.TYPE_HINGE;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.WindowInsets;
import androidx.window.sidecar.SidecarDeviceState;
import androidx.window.sidecar.SidecarDisplayFeature;
import androidx.window.sidecar.SidecarInterface;
import androidx.window.sidecar.SidecarProvider;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WindowLayoutTest {
    /**
     * Builds a feature of the given type with its rectangle in left, top, right, bottom order.
     */
    static SidecarDisplayFeature feature(int type, int l, int t, int r, int b) {
        SidecarDisplayFeature f = new SidecarDisplayFeature();
        f.setType(type);
        f.setRect(new Rect(l, t, r, b));
        return f;
    }

    @Test
    public void trackerDeliversCheckedFeaturesSharesLastLayoutAndUnregisters() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SidecarInterface sidecar = SidecarProvider.sidecar;
        WindowLayoutTracker tracker = new WindowLayoutTracker(new SidecarCompat(activity));
        List<Object> first = new ArrayList<>(), second = new ArrayList<>();
        Consumer c1 = first::add, c2 = second::add;
        // The first consumer registers the activity's window with the sidecar; Runnable::run
        // delivers on the calling thread, so the lists can be read right after each call.
        tracker.registerLayoutChangeCallback(activity, Runnable::run, c1);
        assertEquals(1, sidecar.windows.size());
        Rect w = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        // x is the window's horizontal middle and h its full height, so (x, 0, x, h) is a
        // zero-width line down the whole window.
        int x = w.width() / 2, h = w.height();
        // Six features go in and two come out, the first fold and then the first hinge, which the
        // asserts below read by index.
        sidecar.setLayout(SidecarDeviceState.POSTURE_HALF_OPENED, List.of(
                feature(TYPE_FOLD, x, 0, x, h),
                feature(TYPE_FOLD, x, 0, x, h / 2), // does not span the window
                feature(TYPE_HINGE, x - 5, 0, x + 5, h),
                feature(TYPE_HINGE, 0, 0, 0, 0), // empty
                feature(TYPE_FOLD, x - 5, 0, x + 5, h), // a fold with an area
                feature(7, x, 0, x, h))); // neither fold nor hinge
        WindowLayoutInfo layout = (WindowLayoutInfo) first.get(first.size() - 1);
        assertEquals(2, layout.displayFeatures.size());
        FoldingFeature fold = (FoldingFeature) layout.displayFeatures.get(0);
        assertEquals(new Bounds(new Rect(x, 0, x, h)), fold.bounds);
        // POSTURE_HALF_OPENED from the sidecar shows up as halfOpened on the fold.
        assertTrue(fold.halfOpened);
        assertEquals(TYPE_HINGE, ((FoldingFeature) layout.displayFeatures.get(1)).type);

        // The second consumer receives an equal layout at once, with no new setLayout call.
        tracker.registerLayoutChangeCallback(activity, Runnable::run, c2);
        assertEquals(List.of(layout), second);
        // Dropping c1 keeps the window registered because c2 still listens; dropping c2 as well
        // empties the sidecar's window set.
        tracker.unregisterLayoutChangeCallback(c1);
        assertEquals(1, sidecar.windows.size());
        tracker.unregisterLayoutChangeCallback(c2);
        assertTrue(sidecar.windows.isEmpty());

        // Registered with the Application rather than an Activity, c1 gets a layout with no
        // features.
        tracker.registerLayoutChangeCallback(activity.getApplication(), Runnable::run, c1);
        assertEquals(List.of(), ((WindowLayoutInfo) first.get(first.size() - 1)).displayFeatures);
    }

    @Test
    public void unregisterWaitsForTheLockThatRegisterHolds() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WindowLayoutTracker tracker = new WindowLayoutTracker(new SidecarCompat(activity));
        Consumer consumer = layout -> {};
        tracker.registerLayoutChangeCallback(activity, Runnable::run, consumer);
        // The helper thread takes the static lock and holds it for 300 ms; the latch makes
        // unregister start only once the lock is held, so released[0] being true proves unregister
        // waited for the lock.
        java.util.concurrent.CountDownLatch held = new java.util.concurrent.CountDownLatch(1);
        boolean[] released = {false};
        Thread holder = new Thread(() -> {
            WindowLayoutTracker.lock.lock();
            held.countDown();
            try {
                Thread.sleep(300);
            } catch (InterruptedException ignored) {
            }
            released[0] = true;
            WindowLayoutTracker.lock.unlock();
        });
        holder.start();
        held.await();
        tracker.unregisterLayoutChangeCallback(consumer);
        assertTrue(released[0]);
        assertTrue(SidecarProvider.sidecar.windows.isEmpty());
        holder.join();
    }

    @Test
    public void versionIsReadFromTheSidecar() {
        // A three-part string parses into major, minor and patch; the two-part 1.2 gives null.
        SidecarProvider.apiVersion = "1.2.3";
        Version v = SidecarLoader.getSidecarVersion();
        assertEquals(List.of(1, 2, 3), List.of(v.major, v.minor, v.patch));
        SidecarProvider.apiVersion = "1.2";
        assertNull(SidecarLoader.getSidecarVersion());
    }

    @Test
    public void insetsBuilderAppliesItsTypes() {
        InsetsBuilderCompat builder = new InsetsBuilderCompat();
        // The array is indexed by the platform's insets type bit: index 0 is statusBars (1<<0), 1
        // navigationBars (1<<1) and 4 systemGestures (1<<4); size 9 covers bits 0 to 8.
        builder.insetsTypeMask = new Insets[9];
        builder.insetsTypeMask[0] = Insets.of(0, 24, 0, 0);
        builder.insetsTypeMask[1] = Insets.of(0, 0, 0, 48);
        builder.insetsTypeMask[4] = Insets.of(10, 0, 10, 0);
        WindowInsets insets = builder.build().impl.platformInsets;
        assertEquals(Insets.of(0, 24, 0, 0), insets.getInsets(WindowInsets.Type.statusBars()));
        assertEquals(Insets.of(10, 0, 10, 0), insets.getInsets(WindowInsets.Type.systemGestures()));
        // System window insets join status and navigation bars, so top 24 and bottom 48 land in
        // one Insets while the gesture insets stay out.
        assertEquals(Insets.of(0, 24, 0, 48), insets.getSystemWindowInsets());
    }
}
