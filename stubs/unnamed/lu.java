package unnamed;

/** Stands in for Compose UI's ComposeUiNode.Companion under its obfuscated name. */
public final class lu {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion c_2 = androidx.compose.ui.node.ComposeUiNode.Companion;
}
