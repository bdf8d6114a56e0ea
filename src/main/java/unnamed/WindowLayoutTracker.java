package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

public final class WindowLayoutTracker implements ny {
    public static volatile WindowLayoutTracker instance;
    public static final ReentrantLock lock;
    public final db backend;
    public final CopyOnWriteArrayList listeners;

    static {
        lock = new ReentrantLock();
    }

    public WindowLayoutTracker(ss windowBackendImpl) {
        this.backend = windowBackendImpl;
        this.listeners = new CopyOnWriteArrayList();
        if (windowBackendImpl == null) {
            return;
        }
        windowBackendImpl.d(new to(11, this));
    }

    @Override
    public final void a(sd consumer) {
        lock.lock();
        try {
            db windowBackend = this.backend;
            if (windowBackend == null) {
                return;
            }
            ArrayList arrayList = new ArrayList();
            for (Object obj : listeners) {
                if (((ts) obj).b == consumer) {
                    arrayList.add(obj);
                }
            }
            this.listeners.removeAll(arrayList);
            ArrayList arrayList2 = new ArrayList();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                Activity activity = ((ts) next).a;
                CopyOnWriteArrayList listeners2 = listeners;
                boolean stillUsed = false;
                if (listeners2 == null || !listeners2.isEmpty()) {
                    for (Object obj2 : listeners2) {
                        if (((ts) obj2).a.equals(activity)) {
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
                ((ss) windowBackend).b(((ts) it2.next()).a);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void b(Context context, sp executor, sd consumer) {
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
            consumer.accept(new sz(y9.a));
            return;
        }
        ReentrantLock reentrantLock = lock;
        reentrantLock.lock();
        try {
            db windowBackend = this.backend;
            if (windowBackend == null) {
                consumer.accept(new sz(y9.a));
            } else {
                CopyOnWriteArrayList copyOnWriteArrayList = this.listeners;
                boolean hasSameActivity = false;
                if (copyOnWriteArrayList == null || !copyOnWriteArrayList.isEmpty()) {
                    Iterator it = copyOnWriteArrayList.iterator();
                    while (it.hasNext()) {
                        if (((ts) it.next()).a.equals(activity2)) {
                            hasSameActivity = true;
                            break;
                        }
                    }
                }
                ts element = new ts(activity2, executor, consumer);
                copyOnWriteArrayList.add(element);
                if (hasSameActivity) {
                    Iterator it2 = copyOnWriteArrayList.iterator();
                    while (true) {
                        if (it2.hasNext()) {
                            obj = it2.next();
                            if (activity2.equals(((ts) obj).a)) {
                                break;
                            }
                        } else {
                            obj = null;
                            break;
                        }
                    }
                    ts listenerRegistration = (ts) obj;
                    if (listenerRegistration != null) {
                        obj = listenerRegistration.c;
                    }
                    if (obj != null) {
                        element.c = (sz) obj;
                        element.b.accept(obj);
                    }
                } else {
                    IBinder iBinder2 = null;
                    ss windowBackendImpl = (ss) windowBackend;
                    Window mWindow = activity2.getWindow();
                    if (mWindow != null) {
                        WindowManager.LayoutParams mWindowAttributes = mWindow.getAttributes();
                        if (mWindowAttributes != null) {
                            iBinder2 = mWindowAttributes.token;
                        }
                    }
                    if (iBinder2 != null) {
                        windowBackendImpl.c(iBinder2, activity2);
                    } else {
                        final rs onAttachListener = new rs(windowBackendImpl, activity2);
                        activity2.getWindow().getDecorView().addOnAttachStateChangeListener(onAttachListener);
                    }
                }
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
