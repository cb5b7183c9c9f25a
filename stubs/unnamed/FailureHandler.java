// Compile-only: a library-internal role of ActionLambda kind 4 that the program never runs (a failure callback); it declares what that body reads.
package unnamed;

public interface FailureHandler {
    void onFailure(Throwable error);
}
