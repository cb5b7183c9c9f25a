// Stands in for kotlinx.serialization's ClassSerialDescriptorBuilder under the name SerializerFactory uses (element
// with the defaults; elementNames as a field); hands on to the real builder.
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;

public final class ClassDescriptorBuilder {
    public final ClassSerialDescriptorBuilder real;
    public final List<String> elementNames = new ArrayList<>();

    public ClassDescriptorBuilder(String serialName) {
        this.real = new ClassSerialDescriptorBuilder(serialName);
    }

    public void element(String name, SerialDescriptor descriptor) {
        real.element(name, descriptor, kotlin.collections.CollectionsKt.emptyList(), false);
        elementNames.add(name);
    }
}
