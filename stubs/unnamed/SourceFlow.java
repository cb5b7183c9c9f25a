// Compile-only: a value SuspendingPointerHandler (a library copy no job reaches) passes on; a declared type only.
package unnamed;

public class SourceFlow {
}
