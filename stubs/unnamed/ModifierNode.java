// Compile-only: a library-internal role of ActionHandler that the program never runs; it declares what ActionHandler reads.
package unnamed;

public class ModifierNode extends LayoutNode {
    public boolean isDeactivated;
    public NodeChain nodes;

    public ModifierNode parentNode() {
        throw new UnsupportedOperationException();
    }

    // Compose focus/semantics ordering (SortComparator, compile-only): the parent node, z-index and depth.
    public int depth;

    public ModifierNode getParent() {
        throw new UnsupportedOperationException();
    }

    public int getZIndex() {
        throw new UnsupportedOperationException();
    }
}
