// Stands in for a library growable buffer (CatalogStore kind 5, a role the program never runs).
package unnamed;

public final class SizedBuffer {
    public final Object[] items;

    public SizedBuffer(int capacity) {
        this.items = new Object[capacity];
    }
}
