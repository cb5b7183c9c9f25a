// Compile-only: a holder of a delegate list, as DelegatingHandle implements it (a library copy no job reaches).
package unnamed;

public interface DelegateProvider {
    Object getDelegate();
}
