// Compile-only: a library-internal role of ActionHandler that no job reaches; it declares what ActionHandler reads.
package unnamed;

public class AutoConnectTask {
    public AutoConnectTask(int arity, Object completion, byte kind) {
    }
}
