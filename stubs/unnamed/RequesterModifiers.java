// Compile-only: part of foundation's CoreTextField copy LazyListContent (its decoration body, never run)
// calls: Modifier.bringIntoViewRequester(requester).
package unnamed;

import androidx.compose.ui.Modifier;

public final class RequesterModifiers {
    private RequesterModifiers() {
    }

    public static Modifier bringIntoViewRequester(Modifier modifier, ViewRequester requester) {
        return modifier;
    }
}
