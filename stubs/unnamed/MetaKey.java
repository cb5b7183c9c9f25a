package unnamed;

import androidx.compose.runtime.CompositionLocal;

/** Stands in for a Compose runtime CompositionLocal under the name the settings screen declares. */
public final class MetaKey implements LocalHandle {
    public final CompositionLocal local;

    public MetaKey(CompositionLocal local) {
        this.local = local;
    }

    @Override
    public CompositionLocal getLocal() {
        return local;
    }
}
