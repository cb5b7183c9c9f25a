// Compile-only: stands in for foundation's TextContextMenuBuilderScope (the items and the filters the providers
// add; the code's function reference "addFilter$foundation" names addFilter, which ActionLambda kind 27 runs as
// ListenerRegistry's listeners.add: filters is that list).
package unnamed;

import kotlin.jvm.functions.Function1;

public class MenuItemCollector extends ListenerRegistry {
    public final ItemList items = new ItemList();
    public final ItemList filters = listeners;

    public void addFilter(Function1 filter) {
        filters.add(filter);
    }
}
