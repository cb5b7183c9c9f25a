// Compile-only: the id filter FilteredIds calls (Compose UI); the program never runs it.
package unnamed;

public interface IdFilter {
    boolean accept(int id);
}
