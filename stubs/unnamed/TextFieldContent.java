// Compile-only: part of foundation's CoreTextField copy LazyListContent (its decoration body, never run)
// remembers as a composable lambda: the text-field content; its body is not part of this program.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class TextFieldContent {
    public TextFieldContent(LazyListStateHolder itemScope, LayoutState layoutState, boolean reverseScroll,
            AlignmentSpec contentAlignment, CoroutineScope itemProvider, ActionConfig itemScopeHolder,
            LazyLayoutInfo layoutInfo, Object itemKey, MeasureHandle itemState, ViewRequester requester, int maxLines) {
    }
}
