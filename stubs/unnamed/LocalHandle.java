package unnamed;

import androidx.compose.runtime.CompositionLocal;

/** A key the code passes to the composer's consume that names a real CompositionLocal. */
public interface LocalHandle {
    CompositionLocal getLocal();
}
