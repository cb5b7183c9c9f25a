// Compile-only: the collector SuspendCall's frame holds (a library copy the program never runs).
package unnamed;

public class CollectorFrame {
}
