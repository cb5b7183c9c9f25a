// Compile-only: a library value type CallContinuation holds (a library copy the program never runs).
package unnamed;

public class CallResult {
}
