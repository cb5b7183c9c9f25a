// Compile-only: a library-internal role of ControlActionLambda kind 4 that no job reaches (Compose's Modifier.Node); it declares what that body reads.
package unnamed;

public abstract class NodeBase {
    public boolean attached;
    public int kindSet;
    public int childKindSet;
    public NodeBase parent;
}
