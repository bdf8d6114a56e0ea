/*
 * Declares how messages are created, merged from bytes, readers or other messages, written, made
 * immutable, checked as initialized, and compared.
 */
package unnamed;

public interface Schema {
  void writeTo(Object message, MessageWriter writer);

  int b(MessageLite message);

  void mergeFrom(Object message, Object other);

  void makeImmutable(Object message);

  int e(MessageLite message);

  boolean isInitialized(Object message);

  void mergeFrom(Object message, byte[] data, int position, int limit, Registers registers);

  boolean equals(MessageLite first, MessageLite second);

  void mergeFrom(Object message, MessageReader reader, ExtensionRegistry registry);

  Object newInstance();
}
