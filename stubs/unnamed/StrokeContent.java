// Compile-only: the stroke-drawing composable ConfigBinder's restart lambda (never run) replays; its body is not in the first
// commit.
package unnamed;

public final class StrokeContent {
    private StrokeContent() {
    }

    public static void draw(StrokeState state, UiModifier modifier, StrokeBrush brush, StrokeBounds bounds, float strokeWidth, UiComposer composer, int changed, int defaults) {
    }
}
