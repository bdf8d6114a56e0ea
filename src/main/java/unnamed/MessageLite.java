package unnamed;

/** A message, as a schema (Schema) measures and compares it. */
public interface MessageLite {
}
