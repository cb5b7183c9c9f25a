// Stands in for kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under its obfuscated name:
// l = addElement(name, isOptional).
package unnamed;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public class bo1 extends PluginGeneratedSerialDescriptor implements Descriptor {
    public bo1(String serialName, hh0 generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void l(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
