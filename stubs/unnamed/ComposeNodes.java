package unnamed;

/** Stands in for Compose UI's ComposeUiNode companion under the name the bottom-sheet copy uses. */
public final class ComposeNodes {
    public static final androidx.compose.ui.node.ComposeUiNode.Companion Companion = androidx.compose.ui.node.ComposeUiNode.Companion;
}
