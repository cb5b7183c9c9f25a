// Stands in for kotlin.collections.AbstractCollection under the name MatchGroups extends.
package unnamed;

public abstract class BaseCollection extends kotlin.collections.AbstractCollection<Object> {
    protected BaseCollection() {
    }
}
