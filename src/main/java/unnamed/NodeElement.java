/*
 * Carries a callback and an isOnCancel flag into a ModifierNodeImpl. create builds a new node from
 * both values, and update copies them onto an existing node. equals and hashCode compare the same
 * two values, so an equal element can have its values applied to a node that already exists.
 */
package unnamed;

public final class NodeElement extends ModifierElementBase implements Combinable, androidx.compose.ui.Modifier.Element {

    public final ActionConfig callback;
    public final boolean isOnCancel;

    public NodeElement(ActionConfig callback, boolean isOnCancel) {
        this.isOnCancel = isOnCancel;
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other instanceof NodeElement element && this.isOnCancel == element.isOnCancel && this.callback == element.callback) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final NodeBase create() {
        ModifierNodeImpl impl = new ModifierNodeImpl();
        boolean isOnCancel = this.isOnCancel;
        impl.isOnCancel = isOnCancel;
        ActionConfig onClick = this.callback;
        impl.onClick = onClick;
        return impl;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode() + Boolean.hashCode(this.isOnCancel) * 31;
    }

    @Override
    public final void update(NodeBase nodeBase) {
        ModifierNodeImpl node = (ModifierNodeImpl) nodeBase;
        node.isOnCancel = this.isOnCancel;
        node.onClick = this.callback;
    }

    /** As one element of a modifier chain (CoroutineUtil appends it): folding and matching see this element alone. */
    @Override
    public Object process(kotlin.jvm.functions.Function2 operation, Object initial) {
        return operation.invoke(initial, this);
    }

    @Override
    public boolean matches(ActionConfig predicate) {
        // The predicate is asked only about this element, and its result is unboxed to a boolean.
        return (Boolean) predicate.invoke(this);
    }
}
