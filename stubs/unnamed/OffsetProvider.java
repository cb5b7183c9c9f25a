// Compile-only: stands in for foundation's OffsetProvider (a selection handle's position; a library copy the program never
// runs).
package unnamed;

public interface OffsetProvider {
    long provide();
}
