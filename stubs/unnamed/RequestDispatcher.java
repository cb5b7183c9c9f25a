// Compile-only: a library-internal role of ActionLambda kind 7 that the program never runs (OkHttp's Dispatcher); it declares what that body reads.
package unnamed;

public final class RequestDispatcher {
    public RequestDispatcher(byte kind) {
    }
}
