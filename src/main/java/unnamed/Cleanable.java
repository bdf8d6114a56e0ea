/*
 * An implementor answers whether it holds nothing more and may be taken out.
 */
package unnamed;

/** Something that can be taken out of its queue once it holds nothing more. */
public interface Cleanable {
    boolean isReadyToClean();
}
