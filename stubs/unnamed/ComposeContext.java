// Stands in for Compose runtime's Composer under the name LazyListContent (a library copy the program never runs) declares;
// the same adapter as UiComposer.
package unnamed;

import androidx.compose.runtime.Composer;

public class ComposeContext extends UiComposer {
    protected ComposeContext(Composer composer) {
        super(composer);
    }
}
