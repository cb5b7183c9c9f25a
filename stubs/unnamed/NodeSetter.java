package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for one of Compose UI's ComposeUiNode property setters (a Function2 of node and value). */
public final class NodeSetter {
    public final Function2 setter;

    public NodeSetter(Function2 setter) {
        this.setter = setter;
    }
}
