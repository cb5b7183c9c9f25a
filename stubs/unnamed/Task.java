// Stands in for Compose UI's ContentDrawScope in RippleIndicationNode (a library copy the program never runs): drawContent and
// the scope it draws into.
package unnamed;

import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

public final class Task {
    public final ContentDrawScope scope;
    public final DrawScope delegateScope;

    public Task(ContentDrawScope scope) {
        this.scope = scope;
        this.delegateScope = new DrawScope(scope);
    }

    public void drawContent() {
        scope.drawContent();
    }
}
