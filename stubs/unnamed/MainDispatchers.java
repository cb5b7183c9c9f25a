// Stands in for kotlinx.coroutines' MainDispatcherLoader.dispatcher (Dispatchers.Main).
package unnamed;

public final class MainDispatchers {
    public static final DispatcherType dispatcher = new DispatcherType(kotlinx.coroutines.Dispatchers.getMain());

    private MainDispatchers() {
    }
}
