/*
 * Hands out random UUID strings and accepts each one exactly once. A concurrent set lets threads
 * issue and check values at the same time.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/** Issues random one-time values (a login's state, a payment's extData) and accepts each back once. */
public final class RequestValidator {
    private final Set<String> issued = ConcurrentHashMap.newKeySet();

    public String issue() {
        String value = UUID.randomUUID().toString();
        this.issued.add(value);
        return value;
    }

    /** True only for a value this validator issued and has not accepted before. */
    public boolean verify(String value) {
        // Removal makes the check one-time, so a second verify of the same value is false. Null is
        // refused before the set is touched.
        return value != null && this.issued.remove(value);
    }
}
