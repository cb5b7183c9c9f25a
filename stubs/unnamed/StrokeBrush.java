// Compile-only: an argument type of the composable StrokeContent.draw, which ConfigBinder's restart lambda (reached by no job) replays.
package unnamed;

public final class StrokeBrush {
}
