// Compile-only: stands in for foundation's OffsetProvider (a selection handle's position; a library copy no job
// reaches).
package unnamed;

public interface OffsetProvider {
    long provide();
}
