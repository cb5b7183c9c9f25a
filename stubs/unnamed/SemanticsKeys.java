// Stands in for Compose UI's SemanticsProperties keys under the name the code uses.
package unnamed;

public final class SemanticsKeys {
    public static final SemanticsKey SELECTED = new SemanticsKey(androidx.compose.ui.semantics.SemanticsProperties.INSTANCE.getSelected());

    private SemanticsKeys() {
    }
}
