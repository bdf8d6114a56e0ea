/*
 * Provides one shared lock object; the private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

/** Holds the lock under which a master key is looked up and, when missing, generated. */
public final class MasterKeyLock {
    public static final Object lock = new Object();

    private MasterKeyLock() {
    }
}
