// Compile-only: stands in for kotlin.coroutines.AbstractCoroutineContextElement in CoroutineExceptionLogger (a copy of
// coroutines-android's AndroidExceptionPreHandler that the program never runs); the key it gets is a plain object.
package unnamed;

public abstract class ContextElement {
    public final Object key;

    public ContextElement(Object key) {
        this.key = key;
    }
}
