// Compile-only: a library value type CallContinuation holds (a library copy no job reaches).
package unnamed;

public class CallResult {
}
