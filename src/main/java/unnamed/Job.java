package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.ResultKt;

/**
 * A job: the handle of a launched body and the base of CompletableDeferred. Its state starts as an
 * EmptyState and ends as the result, or as a failure (kotlin.Result) when it failed or was cancelled.
 */
public class Job {
    Object state;
    private Thread thread;
    private final List<Job> children = new ArrayList<>();

    public Job(boolean active) {
        this.state = new EmptyState(active);
    }

    /** Attaches this job to its parent job, if any: cancelling the parent cancels this one too. */
    public final void initParentJob(Job parent) {
        if (parent == null) {
            return;
        }
        synchronized (parent) {
            if (parent.state instanceof IncompleteState) {
                parent.children.add(this);
                return;
            }
        }
        cancel(null);
    }

    /** Cancels the job unless it has completed: a body that is running gets interrupted. */
    public final void cancel(CancellationException cause) {
        List<Job> attached;
        synchronized (this) {
            if (!makeCompleting(ResultKt.createFailure(cause != null ? cause : new CancellationException("Job was cancelled")))) {
                return;
            }
            if (thread != null) {
                thread.interrupt();
            }
            attached = new ArrayList<>(children);
        }
        for (Job child : attached) {
            child.cancel(cause);
        }
    }

    /** Sets the final state; only the first completion counts. */
    final synchronized boolean makeCompleting(Object result) {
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
        makeCompleting(result);
    }
}
