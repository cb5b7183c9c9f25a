// Compile-only: the receiver of CoroutineTask kind 0 (a library copy no job reaches).
package unnamed;

public class CoroutineScopeHolder {
}
