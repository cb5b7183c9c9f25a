// Compile-only: stands in for Compose UI's ModifierNodeElement (create / update / the node's onAttach) in library
// copies the program never runs (LayoutIdElement, ModifierValueElement, NodeElement, IdleState).
package unnamed;

public abstract class ModifierElementBase {
    public NodeBase create() {
        throw new UnsupportedOperationException();
    }

    public void update(NodeBase node) {
    }

    public void onAttach(NodeBase node) {
    }
}
