package unnamed;

import java.util.List;

/** The bound fields (pq) that a reflective adapter writes, in order. */
public final class sq {
    public final List a;

    public sq(List boundFields) {
        this.a = boundFields;
    }
}
