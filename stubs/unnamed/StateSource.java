// Compile-only: a library-internal role of ControlActionLambda kind 3 that no job reaches (a state read); it declares what that body reads.
package unnamed;

public interface StateSource {
    Object read();
}
