// Stands in for a library array of references (CatalogStore kind 7, a role the program never runs).
package unnamed;

import java.lang.ref.Reference;

public final class ReferenceArray {
    public final Reference[] references;

    public ReferenceArray(Reference[] references) {
        this.references = references;
    }
}
