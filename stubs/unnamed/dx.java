// Compile-only: an argument type of the composable ku.e, which ConfigBinder's restart lambda (reached by no job) replays.
package unnamed;

public final class dx {
}
