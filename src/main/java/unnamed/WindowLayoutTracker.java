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
            ArrayList arrayList = new ArrayList();
            for (Object obj : listeners) {
                if (((WindowLayoutChangeCallbackWrapper) obj).callback == consumer) {
                    arrayList.add(obj);
                }
            }
            this.listeners.removeAll(arrayList);
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                Activity activity = ((WindowLayoutChangeCallbackWrapper) next).activity;
                CopyOnWriteArrayList listeners2 = listeners;
                boolean stillUsed = false;
                if (listeners2 == null || !listeners2.isEmpty()) {
                    for (Object obj2 : listeners2) {
                        if (((WindowLayoutChangeCallbackWrapper) obj2).activity.equals(activity)) {
                            stillUsed = true;
                            break;
                        }
                    }
                }
                if (!stillUsed) {
                    arrayList2.add(next);
                }
            }
            Iterator it2 = arrayList2.iterator();
            while (it2.hasNext()) {
                ((SidecarCompat) windowBackend).onWindowLayoutChangeListenerRemoved(((WindowLayoutChangeCallbackWrapper) it2.next()).activity);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void registerLayoutChangeCallback(Context context, Executor executor, Consumer consumer) {
        Activity activity;
        Object obj;
        Activity activity2;
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        activity2 = activity;
        if (activity2 == null) {
            consumer.accept(new WindowLayoutInfo(CollectionsKt.emptyList()));
            return;
        }
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            ExtensionInterfaceCompat windowBackend = this.backend;
            if (windowBackend == null) {
                consumer.accept(new WindowLayoutInfo(CollectionsKt.emptyList()));
            } else {
                CopyOnWriteArrayList copyOnWriteArrayList = this.listeners;
                boolean hasSameActivity = false;
                if (copyOnWriteArrayList == null || !copyOnWriteArrayList.isEmpty()) {
                    Iterator it = copyOnWriteArrayList.iterator();
                    while (it.hasNext()) {
                        if (((WindowLayoutChangeCallbackWrapper) it.next()).activity.equals(activity2)) {
                            hasSameActivity = true;
                            break;
                        }
                    }
                }
                WindowLayoutChangeCallbackWrapper element = new WindowLayoutChangeCallbackWrapper(activity2, executor, consumer);
                copyOnWriteArrayList.add(element);
                if (hasSameActivity) {
                    Iterator it2 = copyOnWriteArrayList.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            obj = it2.next();
                            if (activity2.equals(((WindowLayoutChangeCallbackWrapper) obj).activity)) {
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    WindowLayoutChangeCallbackWrapper listenerRegistration = (WindowLayoutChangeCallbackWrapper) obj;
                    if (listenerRegistration != null) {
                        obj = listenerRegistration.lastInfo;
                    }
                    if (obj != null) {
                        element.lastInfo = (WindowLayoutInfo) obj;
                        element.callback.accept(obj);
                    }
                } else {
                    IBinder iBinder2 = null;
                    SidecarCompat windowBackendImpl = (SidecarCompat) windowBackend;
                    Window mWindow = activity2.getWindow();
                    if (mWindow != null) {
                        WindowManager.LayoutParams mWindowAttributes = mWindow.getAttributes();
                        if (mWindowAttributes != null) {
                            iBinder2 = mWindowAttributes.token;
                        }
                    }
                    if (iBinder2 != null) {
                        windowBackendImpl.register(iBinder2, activity2);
                    } else {
                        final FirstAttachAdapter onAttachListener = new FirstAttachAdapter(windowBackendImpl, activity2);
                        activity2.getWindow().getDecorView().addOnAttachStateChangeListener(onAttachListener);
                    }
                }
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
