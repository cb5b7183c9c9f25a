// Stands in for kotlinx.serialization.descriptors.StructureKind's objects under the name the code uses.
package unnamed;

import kotlinx.serialization.descriptors.StructureKind;

public final class StructureKinds {
    public static final StructureKind.CLASS CLASS = StructureKind.CLASS.INSTANCE;

    private StructureKinds() {
    }
}
