// Compile-only: a library-internal role of ActionLambda's default kind that the program never runs (Compose foundation's DeadKeyCombiner); it declares what that body reads.
package unnamed;

public abstract class DeadKeyCombiner {
    public Integer pendingDeadChar;
}
