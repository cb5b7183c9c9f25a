// Compile-only: the first argument type of the connection widget (ColorUtils.Content) that BoundCall's restart lambda
// (reached by no job) replays; the widget is not in the first commit.
package unnamed;

public final class Tunnel {
}
