// Stands in for kotlinx.serialization.descriptors.SerialDescriptor under the name the code's getDescriptor() returns.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface Descriptor extends SerialDescriptor {

    /** The serial name (ArrayTypeDescriptor reads and overrides it). */
    default String serialName() {
        return getSerialName();
    }
}
