/*
 * A modifier element that creates a ModifierValueNode holding its ModifierValue and, on update,
 * copies the value into the existing node.
 */
package unnamed;

final class ModifierValueElement extends ModifierElementBase {
    public final ModifierValue modifierValue;

    public ModifierValueElement(ModifierValue modifierValue) {
        this.modifierValue = modifierValue;
    }

    @Override
    public final NodeBase create() {
        ModifierValueNode modifierValueNode = new ModifierValueNode();
        modifierValueNode.modifierValue = this.modifierValue;
        return modifierValueNode;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ModifierValueElement)) {
            return false;
        }
        // Equality compares values by reference, while hashCode uses the value's own hashCode;
        // equal elements share a hash because identical references hash alike.
        return this.modifierValue == ((ModifierValueElement) other).modifierValue;
    }

    @Override
    public final void update(NodeBase node) {
        ((ModifierValueNode) node).modifierValue = this.modifierValue;
    }

    @Override
    public final int hashCode() {
        return this.modifierValue.hashCode();
    }
}
