// Compile-only: stands in for foundation's text-field layout state (TextLayoutState / LegacyTextFieldState) as
// CommonHelpers' selection-handle copy reads it (a library copy the program never runs): the layout result and the
// coordinates, null until a layout exists.
package unnamed;

public class LayoutState {
    public LayoutResultHolder layoutResult;
    public Coordinates coordinates;

    public LayoutResultHolder layoutResult() {
        return layoutResult;
    }

    public Coordinates coordinates() {
        return coordinates;
    }

    // The state LazyListContent (a CoreTextField copy the program never runs) reads: the minimum height, a Dp value.
    public androidx.compose.runtime.State state;
}
