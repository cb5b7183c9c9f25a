// Stands in for kotlinx.coroutines' CoroutineScope as a Compose node hands it out.
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public interface ScopeHandle extends CoroutineScope {
}
