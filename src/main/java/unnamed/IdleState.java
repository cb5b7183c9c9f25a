/*
 * Singleton modifier element that equals only itself and always hashes to one fixed constant.
 */
package unnamed;

public final class IdleState extends ModifierElementBase {
    public static final IdleState INSTANCE = new IdleState();

    @Override
    public boolean equals(Object o) {
        return o == this;
    }

    @Override
    public void onAttach(NodeBase node) {
        // For any node that is not an IdleNode, this cast throws ClassCastException.
        IdleNode idleNode = (IdleNode) node;
    }

    @Override
    public int hashCode() {
        return 1739042953;
    }
}
