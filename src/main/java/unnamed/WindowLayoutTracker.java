/*
 * Tracks window layout listeners per activity and relays them to an optional extension backend.
 * Each listener is stored as a wrapper of activity, executor and callback in a copy-on-write list,
 * and every change happens under one static lock. The backend is registered for an activity when
 * its first listener arrives, and it is told when an unregister leaves that activity with no
 * listener. Later listeners for the same activity get the layout already seen. With no backend, or
 * for a context that is not an Activity, callers receive an empty layout.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import java.util.concurrent.Executor;
import java.util.function.Consumer;
import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowLayoutTracker implements WindowBackend {
    /**
     * Static and volatile, so a value written on one thread is visible to all others.
     */
    public static volatile WindowLayoutTracker instance;
    public static final ReentrantLock lock;
    public final ExtensionInterfaceCompat backend;
    public final CopyOnWriteArrayList listeners;

    static {
        lock = new ReentrantLock();
    }

    public WindowLayoutTracker(SidecarCompat windowBackendImpl) {
        this.backend = windowBackendImpl;
        this.listeners = new CopyOnWriteArrayList();
        if (windowBackendImpl == null) {
            return;
        }
        // The backend reports layout changes to this tracker through the callback set here; with
        // no backend, nothing is wired.
        windowBackendImpl.setExtensionCallback(new ExtensionListenerImpl(11, this));
    }

    @Override
    public final void unregisterLayoutChangeCallback(Consumer consumer) {
        lock.lock();
        try {
            ExtensionInterfaceCompat windowBackend = this.backend;
            if (windowBackend == null) {
                return;
            }
            ArrayList removed = new ArrayList();
            for (Object listener : listeners) {
                if (((WindowLayoutChangeCallbackWrapper) listener).callback == consumer) {
                    removed.add(listener);
                }
            }
            this.listeners.removeAll(removed);
            ArrayList unusedActivities = new ArrayList();
            Iterator removedIterator = removed.iterator();
            while (removedIterator.hasNext()) {
                Object wrapper = removedIterator.next();
                Activity activity = ((WindowLayoutChangeCallbackWrapper) wrapper).activity;
                boolean stillUsed = false;
                if (listeners == null || !listeners.isEmpty()) {
                    for (Object other : listeners) {
                        if (((WindowLayoutChangeCallbackWrapper) other).activity.equals(activity)) {
                            stillUsed = true;
                            break;
                        }
                    }
                }
                if (!stillUsed) {
                    unusedActivities.add(wrapper);
                }
            }
            Iterator unusedIterator = unusedActivities.iterator();
            while (unusedIterator.hasNext()) {
                ((SidecarCompat) windowBackend).onWindowLayoutChangeListenerRemoved(((WindowLayoutChangeCallbackWrapper) unusedIterator.next()).activity);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void registerLayoutChangeCallback(Context context, Executor executor, Consumer consumer) {
        Activity activity;
        Object found;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        // A non-Activity context cannot be tracked, so the consumer gets an empty layout at once
        // and nothing is stored.
        if (activity == null) {
            consumer.accept(new WindowLayoutInfo(CollectionsKt.emptyList()));
            return;
        }
        lock.lock();
        try {
            ExtensionInterfaceCompat windowBackend = this.backend;
            // Without a backend, the consumer likewise gets an empty layout and is not added to
            // the list.
            if (windowBackend == null) {
                consumer.accept(new WindowLayoutInfo(CollectionsKt.emptyList()));
            } else {
                CopyOnWriteArrayList registered = this.listeners;
                // The check runs before the new wrapper is added; otherwise it would always find
                // that wrapper.
                boolean hasSameActivity = false;
                if (registered == null || !registered.isEmpty()) {
                    Iterator registeredIterator = registered.iterator();
                    while (registeredIterator.hasNext()) {
                        if (((WindowLayoutChangeCallbackWrapper) registeredIterator.next()).activity.equals(activity)) {
                            hasSameActivity = true;
                            break;
                        }
                    }
                }
                WindowLayoutChangeCallbackWrapper registration = new WindowLayoutChangeCallbackWrapper(activity, executor, consumer);
                registered.add(registration);
                // A later listener for an activity already tracked skips backend registration. It
                // instead gets the last layout of the first wrapper for that activity, sent
                // straight to its callback on this thread while the lock is held, not through its
                // executor. If no layout has arrived yet, nothing is sent.
                if (hasSameActivity) {
                    Iterator sameActivityIterator = registered.iterator();
                    while (true) {
                        if (sameActivityIterator.hasNext()) {
                            found = sameActivityIterator.next();
                            if (activity.equals(((WindowLayoutChangeCallbackWrapper) found).activity)) {
                                break;
                            }
                        } else {
                            found = null;
                            break;
                        }
                    }
                    WindowLayoutChangeCallbackWrapper sameActivityRegistration = (WindowLayoutChangeCallbackWrapper) found;
                    if (sameActivityRegistration != null) {
                        found = sameActivityRegistration.lastInfo;
                    }
                    if (found != null) {
                        registration.lastInfo = (WindowLayoutInfo) found;
                        registration.callback.accept(found);
                    }
                } else {
                    // For the activity's first listener, the backend is registered with the window
                    // token right away when the window already has one. Otherwise a
                    // FirstAttachAdapter is added as an attach-state listener on the decor view.
                    IBinder token = null;
                    SidecarCompat windowBackendImpl = (SidecarCompat) windowBackend;
                    Window window = activity.getWindow();
                    if (window != null) {
                        WindowManager.LayoutParams attributes = window.getAttributes();
                        if (attributes != null) {
                            token = attributes.token;
                        }
                    }
                    if (token != null) {
                        windowBackendImpl.register(token, activity);
                    } else {
                        final FirstAttachAdapter onAttachListener = new FirstAttachAdapter(windowBackendImpl, activity);
                        activity.getWindow().getDecorView().addOnAttachStateChangeListener(onAttachListener);
                    }
                }
            }
        } finally {
            lock.unlock();
        }
    }
}
