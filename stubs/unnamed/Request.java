// Compile-only: a library-internal role of ActionLambda kind 3 that the program never runs (a request handed to a handler); it declares what that body reads.
package unnamed;

public abstract class Request {
}
