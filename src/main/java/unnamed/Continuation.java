package unnamed;

/**
 * The caller that a coroutine body hands its result to. No body here suspends, so a body's value is
 * simply returned and the completion is only carried along.
 */
public interface Continuation {
}
