package unnamed;

/** The extensions a message schema (Schema) knows while it reads a message. */
public interface ExtensionRegistry {
}
