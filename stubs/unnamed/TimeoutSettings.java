// Compile-only: a library-internal role of ActionLambda kind 7 that the program never runs (Ktor's HttpTimeoutConfig); it declares what that body reads.
package unnamed;

public abstract class TimeoutSettings {
    public Long connectTimeoutMillis;
    public Long socketTimeoutMillis;
}
