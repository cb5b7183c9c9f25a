// Stands in for kotlinx.coroutines.MainCoroutineDispatcher as MainActivity holds it (read, unused).
package unnamed;

import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DispatcherType {
    public final MainCoroutineDispatcher dispatcher;

    public DispatcherType(MainCoroutineDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
