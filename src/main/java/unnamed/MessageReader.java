package unnamed;

/** What a message schema (qr) reads a message's fields from. */
public interface MessageReader {
}
