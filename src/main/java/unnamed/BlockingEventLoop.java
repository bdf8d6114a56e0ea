/*
 * Adds to EventLoop a wake-up of its one thread whenever a task is queued.
 */
package unnamed;

import java.util.concurrent.locks.LockSupport;

/** The event loop of one thread: a task dispatched to it wakes that thread if it is parked waiting. */
public final class BlockingEventLoop extends EventLoop {
    public final Thread thread;

    public BlockingEventLoop(Thread thread) {
        this.thread = thread;
    }

    @Override
    public void dispatch(Runnable block) {
        super.dispatch(block);
        // Unparked after queuing, so the thread wakes to find the task; if it is not parked yet,
        // its next park returns at once, so the wake is not lost.
        LockSupport.unpark(thread);
    }
}
