package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;

/** An event loop: a dispatcher whose tasks wait in a queue until the loop's thread runs them. */
public abstract class EventLoop extends ContextElementBase {
    public final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    @Override
    public void dispatch(Runnable block) {
        queue.add(block);
    }

    /** Runs the next queued task on the calling thread; false when there was none. */
    public final boolean processNextEvent() {
        Runnable task = queue.poll();
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }
}
