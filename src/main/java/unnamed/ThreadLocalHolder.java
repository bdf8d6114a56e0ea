/*
 * Gives each thread one event loop: the first getCurrent on a thread creates a BlockingEventLoop
 * for it, and later calls reuse that loop.
 */
package unnamed;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal currentHolder = new ThreadLocal();

    public static EventLoop getCurrent() {
        ThreadLocal threadLocal = currentHolder;
        EventLoop holder = (EventLoop) threadLocal.get();
        if (holder == null) {
            holder = new BlockingEventLoop(Thread.currentThread());
            threadLocal.set(holder);
        }
        return holder;
    }
}
