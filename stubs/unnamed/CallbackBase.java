// Compile-only: a library base class, as CloseableWrapper (a library copy the program never runs) extends it: invoke = its
// one callback.
package unnamed;

public abstract class CallbackBase {
    public abstract void invoke();
}
