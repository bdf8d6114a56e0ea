package unnamed;

/** The decoder's scratch values while a message schema (qr) parses bytes. */
public interface Registers {
}
