// Compile-only: the predicate interface EqualityPredicate implements (unidentified library type, no caller).
package unnamed;

public interface ap1 {
    boolean test(Object value);
}
