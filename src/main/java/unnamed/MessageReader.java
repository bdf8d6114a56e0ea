package unnamed;

/** What a message schema (Schema) reads a message's fields from. */
public interface MessageReader {
}
