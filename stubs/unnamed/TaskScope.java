// Stands in for kotlinx.coroutines.CoroutineScope under the name the code uses (a scope is a CoroutineScope).
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface TaskScope extends CoroutineScope {
}
