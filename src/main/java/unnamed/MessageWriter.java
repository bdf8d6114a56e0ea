package unnamed;

/** What a message schema (qr) writes a message's fields to. */
public interface MessageWriter {
}
