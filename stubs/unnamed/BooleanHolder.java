// Compile-only: a library-internal role of ActionLambda's default kind that the program never runs (kotlin.jvm.internal.Ref.BooleanRef); it declares what that body reads.
package unnamed;

public final class BooleanHolder {
    public boolean value;
}
