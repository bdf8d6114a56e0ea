package unnamed;

/** JSON null; a is its one instance. */
public final class wh extends th {
    public static final wh a = new wh();
}
