package unnamed;

public final class qx extends IllegalArgumentException {
  public qx(int startIndex, int endIndex) {
    // The message is built by rb.m from the two indexes.
    super(rb.m("Unpaired surrogate at index ", startIndex, endIndex, " of "));
  }
}
