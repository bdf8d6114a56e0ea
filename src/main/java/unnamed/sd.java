package unnamed;

/** Takes values handed to it (Consumer). */
public interface sd {
    void accept(Object value);
}
