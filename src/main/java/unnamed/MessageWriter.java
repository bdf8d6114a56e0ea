package unnamed;

/** What a message schema (Schema) writes a message's fields to. */
public interface MessageWriter {
}
