// Compile-only: a library-internal role of ActionLambda kind 0 that the program never runs (Compose's PressInteraction.Press); it declares what that body reads.
package unnamed;

public abstract class PressEvent {
}
