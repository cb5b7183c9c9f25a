// Compile-only: a tracked value slot in ResultProducer (a library copy no job reaches).
package unnamed;

public class TrackedSlot {
}
