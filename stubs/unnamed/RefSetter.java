// Compile-only: the lambda that stores a producer's value into a ResultRef in ResultProducer (a library copy the program never
// runs).
package unnamed;

public class RefSetter {
    public RefSetter(ResultRef ref, Object producer, byte kind) {
    }
}
