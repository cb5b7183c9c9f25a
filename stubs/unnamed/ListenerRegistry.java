// owner: actions (created by common: the receiver of ActionLambda kind 27, the function reference
// "addFilter$foundation" that CommonHelpers.buildFilterList makes on its MenuItemCollector).
// Compile-only: stands in for foundation's TextContextMenuBuilderScope as ActionLambda kind 27 reads it: the filter
// list (listeners) that addFilter appends to.
package unnamed;

public class ListenerRegistry {
    public final ItemList listeners = new ItemList();
}
