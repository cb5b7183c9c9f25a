// Compile-only: the collector SuspendCall's frame holds (a library copy no job reaches).
package unnamed;

public class CollectorFrame {
}
