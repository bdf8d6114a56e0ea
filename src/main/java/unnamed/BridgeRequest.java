/*
 * A HashMap of bridge arguments keyed by name.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** The arguments of one bridge call, by name. */
public final class BridgeRequest extends HashMap<Object, Object> {
    public static BridgeRequest pool;

    public BridgeRequest(int capacity) {
        super(capacity);
    }

    public BridgeRequest(Map<?, ?> arguments) {
        // Null becomes an empty request; otherwise the entries are copied into this map.
        super(arguments == null ? new HashMap<>() : arguments);
    }
}
