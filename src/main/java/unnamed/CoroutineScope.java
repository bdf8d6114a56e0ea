package unnamed;

/** Where coroutines are launched: its context is the dispatcher that runs them. */
public interface CoroutineScope {
    ContextElementBase getCoroutineContext();
}
