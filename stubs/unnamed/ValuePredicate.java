// Compile-only: the predicate interface EqualityPredicate implements (a library type, no caller).
package unnamed;

public interface ValuePredicate {
    boolean test(Object value);
}
