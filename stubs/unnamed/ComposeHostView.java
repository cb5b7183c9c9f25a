// Compile-only: stands in for Compose UI's AndroidComposeView (a View) in ViewExecutor, a library copy the program never runs.
package unnamed;

import android.content.Context;
import android.view.View;

public class ComposeHostView extends View {
    public ComposeHostView(Context context) {
        super(context);
    }
}
