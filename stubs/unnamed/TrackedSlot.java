// Compile-only: a tracked value slot in ResultProducer (a library copy the program never runs).
package unnamed;

public class TrackedSlot {
}
