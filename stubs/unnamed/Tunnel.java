// Compile-only: the first argument type of the connection widget (ColorUtils.Content) that BoundCall's restart lambda
// (never run) replays; the widget is not part of this program.
package unnamed;

public final class Tunnel {
}
