// Stands in for Compose runtime's SnapshotMutableStateImpl (the state mutableStateOf makes) under the name the code uses.
package unnamed;

import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotMutationPolicy;

public class ComposeState extends SnapshotMutableStateImpl<Object> {
    public ComposeState(Object value, SnapshotMutationPolicy<Object> policy) {
        super(value, policy);
    }
}
