// Stands in for the text boundary iterator (java.text.BreakIterator's preceding/following) as CatalogStore's word
// boundary role calls it (a role the program never runs).
package unnamed;

public interface BoundaryIterator {
    int preceding(int offset);

    int following(int offset);
}
