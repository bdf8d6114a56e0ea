package unnamed;

import android.content.Context;

/** Tracks the window layout of activities for consumers (WindowBackend). */
public interface ny {
    /** Unregisters the consumer from every activity it listens to. */
    void a(sd consumer);

    /** Registers the consumer for the context's window layout; it is told through the executor. */
    void b(Context context, sp executor, sd consumer);
}
