package unnamed;

import java.util.concurrent.Executor;

/** The executor a window-layout consumer is told on. */
public interface sp extends Executor {
}
