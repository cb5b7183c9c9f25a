// Compile-only: part of foundation's CoreTextField copy LazyListContent (its decoration body, never run)
// names: the scroller position (its orientation state and the previous selection).
package unnamed;

public final class ScrollerPosition {
    public androidx.compose.runtime.MutableState orientationState;
    public long previousSelection;
}
