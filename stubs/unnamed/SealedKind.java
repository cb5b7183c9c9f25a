// Stands in for kotlinx.serialization's PolymorphicKind.SEALED under the name JsonElementSerializer uses.
package unnamed;

import kotlinx.serialization.descriptors.PolymorphicKind;

public final class SealedKind {
    public static final PolymorphicKind.SEALED INSTANCE = PolymorphicKind.SEALED.INSTANCE;

    private SealedKind() {
    }
}
