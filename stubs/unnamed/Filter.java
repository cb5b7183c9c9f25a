// Compile-only: a library-internal role of ActionLambda kind 9 that no job reaches (a predicate); it declares what that body reads.
package unnamed;

public interface Filter {
    boolean test(Object value);
}
