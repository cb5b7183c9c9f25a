// Compile-only: the id filter FilteredIds calls (Compose UI); no job reaches it.
package unnamed;

public interface IdFilter {
    boolean accept(int id);
}
