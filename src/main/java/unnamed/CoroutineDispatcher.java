package unnamed;

import java.util.concurrent.Executor;

/** A dispatcher that hands coroutine bodies to an executor. */
public class CoroutineDispatcher extends ContextElementBase {
    public final Executor executor;

    public CoroutineDispatcher(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void dispatch(Runnable block) {
        executor.execute(block);
    }
}
