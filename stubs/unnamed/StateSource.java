// Compile-only: a library-internal role of ControlActionLambda kind 3 that the program never runs (a state read); it declares what that body reads.
package unnamed;

public interface StateSource {
    Object read();
}
