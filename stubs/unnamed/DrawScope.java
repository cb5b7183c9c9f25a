// Stands in for Compose UI's DrawScope (size, drawRect with its defaults mask) in RippleIndicationNode, a library copy
// the program never runs; other files import the real DrawScope.
package unnamed;

public final class DrawScope {
    public final androidx.compose.ui.graphics.drawscope.DrawScope scope;

    public DrawScope(androidx.compose.ui.graphics.drawscope.DrawScope scope) {
        this.scope = scope;
    }

    public long getSize() {
        return DrawHelpers.size(scope);
    }

    public static void drawRect(Task scope, long color, long topLeft, long size, float alpha, StrokeStyle stroke, int defaults) {
        DrawHelpers.drawRect(scope.scope, color, topLeft, size, alpha, stroke, defaults);
    }
}
