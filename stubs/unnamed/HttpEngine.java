// Compile-only: a library-internal role of ActionLambda kind 7 that the program never runs (Ktor's OkHttpEngine); it declares what that body reads.
package unnamed;

public abstract class HttpEngine {
    public static kotlin.Lazy sharedClient;
    public EngineConfig config;
}
