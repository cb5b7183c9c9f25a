// Stands in for kotlinx.coroutines' Dispatchers.Main under the name the code uses (`dispatcher.immediate` is
// Dispatchers.Main.immediate).
package unnamed;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class MainDispatcherHolder {
    public static final MainDispatcherHolder dispatcher = new MainDispatcherHolder();

    public final MainCoroutineDispatcher immediate;

    private MainDispatcherHolder() {
        immediate = Dispatchers.getMain().getImmediate();
    }
}
