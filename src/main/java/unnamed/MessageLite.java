package unnamed;

/** A message, as a schema (qr) measures and compares it. */
public interface MessageLite {
}
