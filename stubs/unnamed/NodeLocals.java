// Compile-only: a library-internal role of ActionLambda kind 26 that the program never runs (Compose's CompositionLocalConsumerModifierNode.currentValueOf); it declares what that body reads.
package unnamed;

public final class NodeLocals {
    public static Object currentValueOf(Object node, Object local) {
        throw new UnsupportedOperationException();
    }
}
