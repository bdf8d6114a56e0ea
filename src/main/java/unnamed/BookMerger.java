/*
 * A pure merge over lists of maps: neither input list nor any server map is changed. The result
 * holds the stored books in their order, with matched ones replaced, followed by the server's new
 * books in server order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/** Merges the server's word books into the stored ones, matching them on publicId. */
public final class BookMerger {
    private BookMerger() {
    }

    /**
     * A matched book takes the server's fields but keeps its local id, isActive and learnedCount; a
     * new one gets the next local id and isActive false. Stored books the server lacks stay.
     */
    public static List merge(List stored, List server) {
        // Works on a copy, so the caller's stored list is never changed.
        ArrayList merged = new ArrayList(stored);
        // Non-numeric or missing ids are skipped; with none at all the first new book gets id 1.
        // Stored ids 3 and 7 give two new books the ids 8 and 9.
        long maxId = 0;
        for (Object book : stored) {
            Object id = ((Map) book).get("id");
            if (id instanceof Number) {
                maxId = Math.max(maxId, ((Number) id).longValue());
            }
        }
        for (Object item : server) {
            Map serverBook = (Map) item;
            Object publicId = serverBook.get("publicId");
            int match = -1;
            // A server book without publicId never matches and is always added as new. The search
            // also covers books added earlier in this loop, so a second server book with the same
            // publicId replaces the first.
            for (int i = 0; publicId != null && i < merged.size(); i++) {
                if (Intrinsics.areEqual(((Map) merged.get(i)).get("publicId"), publicId)) {
                    match = i;
                    break;
                }
            }
            // Copied so the server's map stays untouched.
            LinkedHashMap book = new LinkedHashMap(serverBook);
            if (match != -1) {
                Map local = (Map) merged.get(match);
                book.put("id", local.get("id"));
                book.put("isActive", local.get("isActive"));
                // A key missing from the local book stores null here, replacing whatever the
                // server sent for it.
                book.put("learnedCount", local.get("learnedCount"));
                merged.set(match, book);
            } else {
                // Pre-increment: the new id is one past the largest seen so far, and maxId keeps
                // rising for the next new book.
                book.put("id", ++maxId);
                book.put("isActive", false);
                merged.add(book);
            }
        }
        return merged;
    }
}
