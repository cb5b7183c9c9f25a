// Compile-only: a library-internal role of ActionLambda kind 7 that the program never runs (Ktor's OkHttpConfig); it declares what that body reads.
package unnamed;

public abstract class EngineConfig {
    public ActionConfig configure;
}
