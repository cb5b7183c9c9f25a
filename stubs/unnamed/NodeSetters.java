package unnamed;

/** Stands in for Compose UI's ComposeUiNode setters under the names the bottom-sheet copy uses. */
public final class NodeSetters {
    public static final NodeSetter SET_MEASURE_POLICY = ScrollKey.SET_MEASURE_POLICY;
    public static final NodeSetter SET_LOCALS = ScrollKey.SET_RESOLVED_LOCALS;
    public static final NodeSetter SET_KEY_HASH = ScrollKey.SET_COMPOSITE_KEY_HASH;
    public static final NodeSetter SET_MODIFIER = ScrollKey.SET_MODIFIER;
}
