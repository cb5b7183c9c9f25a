// Compile-only: a library-internal role of ControlActionLambda kind 4 that the program never runs (Compose's Modifier.Node); it declares what that body reads.
package unnamed;

public abstract class NodeBase {
    public boolean attached;
    public int kindSet;
    public int childKindSet;
    public NodeBase parent;

    // What RippleIndicationNode (another library copy the program never runs) calls: Modifier.Node's onAttach and coroutineScope.
    public void onAttach() {
    }

    public kotlinx.coroutines.CoroutineScope coroutineScope() {
        throw new UnsupportedOperationException();
    }
}
