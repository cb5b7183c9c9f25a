// Compile-only: a library-internal role of ControlActionLambda kind 4 that no job reaches (Compose's NodeChain); it declares what that body reads.
package unnamed;

public abstract class NodeChain {
    public NodeBase head;
    public NodeBase tail;
}
