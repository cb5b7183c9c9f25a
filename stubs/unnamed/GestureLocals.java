// Compile-only: a library-internal role of ActionLambda kind 26 that the program never runs (the composition local a tap node reads); it declares what that body reads.
package unnamed;

public final class GestureLocals {
    public static Object handler;
}
