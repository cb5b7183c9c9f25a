// Stands in for the Compose modifier node that requests the text toolbar (a role of CatalogStore the program never runs).
package unnamed;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public abstract class ToolbarNode {
    public boolean attached;
    public Job requestJob;

    public abstract CoroutineScope coroutineScope();
}
