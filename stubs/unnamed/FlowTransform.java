// Compile-only: a value SuspendingPointerHandler (a library copy the program never runs) passes on; a declared type only.
package unnamed;

public class FlowTransform {
}
