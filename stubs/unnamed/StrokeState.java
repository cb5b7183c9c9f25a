// Compile-only: an argument type of the composable StrokeContent.draw, which ConfigBinder's restart lambda (never run) replays.
package unnamed;

public final class StrokeState {
}
