// Compile-only: a library-internal role of ControlActionLambda kind 4 that no job reaches (Compose's checkPrecondition failure); it declares what that body reads.
package unnamed;

public final class Preconditions {
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
