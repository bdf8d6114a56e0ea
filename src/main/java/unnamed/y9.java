package unnamed;

import java.util.Collections;
import java.util.List;

public abstract class y9 {
    /** The shared empty list. */
    public static final List a = Collections.emptyList();
}
