// Compile-only: a library-internal role of ActionLambda kind 9 that the program never runs (a predicate); it declares what that body reads.
package unnamed;

public interface Filter {
    boolean test(Object value);
}
