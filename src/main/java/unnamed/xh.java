package unnamed;

import java.util.LinkedHashMap;

/** A JSON object: its members a in order. */
public final class xh extends th {
    public final LinkedHashMap<String, th> a = new LinkedHashMap<>();
}
