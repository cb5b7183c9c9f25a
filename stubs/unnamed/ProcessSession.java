// Compile-only: a library session type ProcessContinuation holds (a library copy the program never runs).
package unnamed;

public class ProcessSession {
}
