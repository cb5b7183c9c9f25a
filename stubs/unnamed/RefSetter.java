// Compile-only: the lambda that stores a producer's value into a ResultRef in ResultProducer (a library copy no job
// reaches).
package unnamed;

public class RefSetter {
    public RefSetter(ResultRef ref, Object producer, byte kind) {
    }
}
