package unnamed;

/** A JSON primitive: a is a String, a Number or a Boolean. */
public final class yh extends th {
    public final Object a;

    public yh(Object value) {
        this.a = value;
    }

    @Override
    public final String g() {
        return a instanceof String ? (String) a : a.toString();
    }
}
