// Compile-only: a holder of a delegate list, as DelegatingHandle implements it (a library copy the program never runs).
package unnamed;

public interface DelegateProvider {
    Object getDelegate();
}
