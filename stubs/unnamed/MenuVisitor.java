// Compile-only: stands in for the merged lambdas of foundation's text context-menu collection (kind 8: a provider
// node's items go to the collector; with a filter reference: each visited provider's filter is added as well). A
// library copy the program never runs: visiting does nothing more than continue the traversal.
package unnamed;

public final class MenuVisitor implements ActionConfig {
    public final Object target;
    public final Object filterAdder;
    public final byte kind;

    public MenuVisitor(MenuItemCollector collector, byte kind) {
        this.target = collector;
        this.filterAdder = null;
        this.kind = kind;
    }

    public MenuVisitor(MenuVisitor itemVisitor, Object filterAdder) {
        this.target = itemVisitor;
        this.filterAdder = filterAdder;
        this.kind = 0;
    }

    @Override
    public Object invoke(Object node) {
        return Boolean.TRUE;
    }
}
