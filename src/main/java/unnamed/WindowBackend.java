package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Consumer;
import android.content.Context;

/** Tracks the window layout of activities for consumers. */
public interface WindowBackend {
    /** Unregisters the consumer from every activity it listens to. */
    void unregisterLayoutChangeCallback(Consumer consumer);

    /** Registers the consumer for the context's window layout; it is told through the executor. */
    void registerLayoutChangeCallback(Context context, Executor executor, Consumer consumer);
}
