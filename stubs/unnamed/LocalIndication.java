// Stands in for foundation's LocalIndication under the name the code uses.
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public final class LocalIndication {
    public static final ProvidableCompositionLocal CURRENT = androidx.compose.foundation.IndicationKt.getLocalIndication();

    private LocalIndication() {
    }
}
