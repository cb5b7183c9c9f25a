// Stands in for Compose UI's SemanticsPropertyReceiver; set(SemanticsKey, value) hands on to the real set.
package unnamed;

import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

public interface SemanticsReceiver extends SemanticsPropertyReceiver {
    @SuppressWarnings("unchecked")
    default void set(SemanticsKey key, Object value) {
        set(key.key, value);
    }
}
