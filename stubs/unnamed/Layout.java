// Compile-only: a Compose UI layout/semantics node as FilteredIds and SortComparator read it (owner, id, bounds,
// children); the program never runs them.
package unnamed;

import java.util.List;

public class Layout {
    public LayoutOwner owner;
    public int id;

    public Bounds getBounds() {
        throw new UnsupportedOperationException("compile-only role");
    }

    public static List collect(int mask, Layout layout) {
        throw new UnsupportedOperationException("compile-only role");
    }
}
