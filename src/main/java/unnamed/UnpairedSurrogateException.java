/*
 * An IllegalArgumentException whose message carries a start and an end index.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {
  public UnpairedSurrogateException(int startIndex, int endIndex) {
    // The message is built by Messages.join from the two indexes.
    super(Messages.join("Unpaired surrogate at index ", startIndex, endIndex, " of "));
  }
}
