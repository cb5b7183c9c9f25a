// Stands in for kotlinx.serialization's map descriptor (LinkedHashMapClassDesc): hands every question on to the
// real one that mapSerialDescriptor(key, value) builds.
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;

public final class MapDescriptor extends SerialDescriptorImpl {
    public MapDescriptor(SerialDescriptor keyDescriptor, SerialDescriptor valueDescriptor) {
        super(SerialDescriptorsKt.mapSerialDescriptor(keyDescriptor, valueDescriptor), true);
    }
}
