package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;

/**
 * A job: the handle of a launched body and the base of the deferred s6. Its state starts as an
 * EmptyState and ends as the result, or as a failure (kotlin.Result) when it failed or was cancelled.
 */
public class v8 {
    Object state;
    private Thread thread;
    private final List<v8> children = new ArrayList<>();

    public v8(boolean active) {
        this.state = new EmptyState(active);
    }

    /** Attaches this job to its parent job, if any: cancelling the parent cancels this one too. */
    public final void F(v8 parent) {
        if (parent == null) {
            return;
        }
        synchronized (parent) {
            if (parent.state instanceof IncompleteState) {
                parent.children.add(this);
                return;
            }
        }
        b(null);
    }

    /** Cancels the job unless it has completed: a body that is running gets interrupted. */
    public final void b(CancellationException cause) {
        List<v8> attached;
        synchronized (this) {
            if (!complete(ResultKt.createFailure(cause != null ? cause : new CancellationException("Job was cancelled")))) {
                return;
            }
            if (thread != null) {
                thread.interrupt();
            }
            attached = new ArrayList<>(children);
        }
        for (v8 child : attached) {
            child.b(cause);
        }
    }

    /** Sets the final state; only the first completion counts. */
    final synchronized boolean complete(Object result) {
        if (!(state instanceof IncompleteState)) {
            return false;
        }
        state = result;
        notifyAll();
        return true;
    }

    /** Marks the current thread as running the body; false when the job was cancelled before it started. */
    final synchronized boolean enter() {
        if (!(state instanceof IncompleteState)) {
            return false;
        }
        thread = Thread.currentThread();
        return true;
    }

    /** Ends the run with its result, clearing an interrupt that a late cancellation left on the thread. */
    final void leave(Object result) {
        synchronized (this) {
            thread = null;
            Thread.interrupted();
        }
        complete(result);
    }
}
