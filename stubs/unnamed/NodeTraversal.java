// Compile-only: stands in for Compose UI's DelegatableNode.traverseAncestors(key, block) on the code's NodeHolder
// (library copies the program never runs; NodeHolder holds no real node, so there is nothing to visit).
package unnamed;

import kotlin.jvm.functions.Function1;

public final class NodeTraversal {
    private NodeTraversal() {
    }

    public static void visitAncestors(NodeHolder node, Object key, Function1 visitor) {
    }
}
