package unnamed;

/** The decoder's scratch values while a message schema (Schema) parses bytes. */
public interface Registers {
}
