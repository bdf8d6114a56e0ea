package unnamed;

import java.util.List;

/** The bound fields (BoundField) that a reflective adapter writes, in order. */
public final class FieldsData {
    public final List serializedFields;

    public FieldsData(List boundFields) {
        this.serializedFields = boundFields;
    }
}
