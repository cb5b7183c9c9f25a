// Compile-only: the data-builder lambda ResultProducer kind 0 passes on (a library copy the program never runs).
package unnamed;

public class SpaceLambda {
    public SpaceLambda(InputSpace input, byte kind) {
    }
}
