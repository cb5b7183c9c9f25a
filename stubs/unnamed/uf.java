package unnamed;

import kotlin.jvm.functions.Function2;

/** Stands in for one of Compose UI's ComposeUiNode property setters under its obfuscated name. */
public class uf implements Function2 {
    public final Function2 setter;

    public uf(Function2 setter) {
        this.setter = setter;
    }

    @Override
    public Object invoke(Object node, Object value) {
        return setter.invoke(node, value);
    }

    // The merged class's kind-only constructor (HexParser, compile-only: no setter).
    public uf(byte kind) {
        this.setter = null;
    }
}
