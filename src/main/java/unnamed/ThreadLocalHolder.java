package unnamed;

public abstract class ThreadLocalHolder {
    public static final ThreadLocal currentHolder = new ThreadLocal();

    public static qa getCurrent() {
        ThreadLocal threadLocal = currentHolder;
        qa holder = (qa) threadLocal.get();
        if (holder == null) {
            holder = new h4(Thread.currentThread());
            threadLocal.set(holder);
        }
        return holder;
    }
}
