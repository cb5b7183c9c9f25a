// Compile-only: a library-internal role of ActionLambda kind 26 that the program never runs (a gesture handler from the node's locals); it declares what that body reads.
package unnamed;

public interface GestureHandler {
}
