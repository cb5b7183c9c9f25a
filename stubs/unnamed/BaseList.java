// Stands in for kotlin.collections.AbstractList under the name SubListView extends (the int is the merged class's
// kind, unused).
package unnamed;

public abstract class BaseList extends kotlin.collections.AbstractList<Object> {
    protected BaseList(int kind) {
    }
}
