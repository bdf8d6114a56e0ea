package unnamed;

/** The extensions a message schema (qr) knows while it reads a message. */
public interface ExtensionRegistry {
}
