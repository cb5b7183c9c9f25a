// Compile-only: a library-internal role of ActionLambda kind 7 that the program never runs (Ktor's engine logger holder); it declares what that body reads.
package unnamed;

public final class EngineLogging {
    public static org.slf4j.Logger logger;
}
