// Compile-only: a library base class, as CloseableWrapper (a library copy no job reaches) extends it: invoke = its
// one callback.
package unnamed;

public abstract class CallbackBase {
    public abstract void invoke();
}
