package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The IO dispatcher: a pool that grows with the blocking work handed to it; closing it shuts the pool down. */
public final class IoDispatcherHolder extends AbstractCloseable {
    public static final IoDispatcherHolder dispatcher = new IoDispatcherHolder(Executors.newCachedThreadPool());
    public final ExecutorService executor;

    public IoDispatcherHolder(ExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void dispatch(Runnable block) {
        executor.execute(block);
    }

    @Override
    public void close() {
        executor.shutdown();
    }
}
