// Compile-only: a library-internal role of ControlActionLambda kind 4 that the program never runs (Compose's NodeChain); it declares what that body reads.
package unnamed;

public abstract class NodeChain {
    public NodeBase head;
    public NodeBase tail;
}
