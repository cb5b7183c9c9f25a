// Compile-only: a library session type ProcessContinuation holds (a library copy no job reaches).
package unnamed;

public class ProcessSession {
}
