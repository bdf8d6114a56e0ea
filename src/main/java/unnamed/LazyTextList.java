/*
 * Declares the view method that LazyTextArrayList implements by wrapping itself.
 */
package unnamed;

import java.util.List;

/** A list of text values that can hand out a read-only view of itself. */
public interface LazyTextList extends List<String> {
    List<String> unmodifiableView();
}
