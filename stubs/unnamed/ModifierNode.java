// Compile-only: a library-internal role of ActionHandler that no job reaches; it declares what ActionHandler reads.
package unnamed;

public class ModifierNode extends LayoutNode {
    public boolean isDeactivated;
    public NodeChain nodes;

    public ModifierNode parentNode() {
        throw new UnsupportedOperationException();
    }
}
