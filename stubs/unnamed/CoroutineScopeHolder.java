// Compile-only: the receiver of CoroutineTask kind 0 (a library copy the program never runs).
package unnamed;

public class CoroutineScopeHolder {
}
