package unnamed;

import java.util.concurrent.ForkJoinPool;

/** The shared dispatchers. */
public final class Dispatchers {
    /** For computing work: the common pool, about one thread per core. */
    public static final CoroutineDispatcher defaultDispatcher = new CoroutineDispatcher(ForkJoinPool.commonPool());
}
