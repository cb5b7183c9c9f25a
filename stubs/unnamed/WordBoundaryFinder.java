// Stands in for Compose text's word-boundary interface that CatalogStore implements (a role the program never runs).
package unnamed;

public interface WordBoundaryFinder {
    int previousWordStart(int offset);

    int nextWordEnd(int offset);

    int nextWordStart(int offset);

    int previousWordEnd(int offset);
}
