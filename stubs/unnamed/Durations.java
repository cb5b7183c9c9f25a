// Compile-only: a library-internal role of ActionLambda kind 7 that the program never runs (OkHttp's checkDuration); it declares what that body reads.
package unnamed;

public final class Durations {
    public static int checkMillis(long millis) {
        return (int) millis;
    }
}
