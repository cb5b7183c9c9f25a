// Stands in for kotlinx.coroutines.sync.Mutex (what Mutex() makes) under the name the code uses.
package unnamed;

public class ConnectionJob extends kotlinx.coroutines.sync.MutexImpl {
    public ConnectionJob() {
        super(false);
    }
}
