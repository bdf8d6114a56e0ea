package unnamed;

/** An element of a coroutine's context: here always the dispatcher that runs the coroutine's body. */
public abstract class ContextElementBase {
    /** The key the dispatcher element is found under in a context. */
    public static final Object key = new Object();

    /** Runs block on this dispatcher's threads. */
    public abstract void dispatch(Runnable block);
}
