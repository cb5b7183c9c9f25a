// Stands in for kotlinx.serialization's list descriptor (ArrayListClassDesc): hands every question on to the real
// one that listSerialDescriptor(element) builds.
package unnamed;

import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import kotlinx.serialization.descriptors.SerialKind;

/**
 * Equality here is object identity, since equals and hashCode are not overridden;
 * kotlinx.serialization's list descriptor counts two descriptors equal when their element
 * descriptors and serial names match.
 */
public class SerialDescriptorImpl implements Descriptor {
    private final SerialDescriptor real;

    public SerialDescriptorImpl(SerialDescriptor elementDescriptor) {
        this(SerialDescriptorsKt.listSerialDescriptor(elementDescriptor), true);
    }

    /**
     * The wrapped flag is ignored; only the given descriptor is kept.
     */
    protected SerialDescriptorImpl(SerialDescriptor real, boolean wrapped) {
        this.real = real;
    }

    @Override
    public String getSerialName() {
        return real.getSerialName();
    }

    @Override
    public SerialKind getKind() {
        return real.getKind();
    }

    @Override
    public boolean isNullable() {
        return real.isNullable();
    }

    @Override
    public boolean isInline() {
        return real.isInline();
    }

    @Override
    public List getAnnotations() {
        return real.getAnnotations();
    }

    @Override
    public int getElementsCount() {
        return real.getElementsCount();
    }

    @Override
    public String getElementName(int index) {
        return real.getElementName(index);
    }

    @Override
    public int getElementIndex(String name) {
        return real.getElementIndex(name);
    }

    @Override
    public List getElementAnnotations(int index) {
        return real.getElementAnnotations(index);
    }

    @Override
    public SerialDescriptor getElementDescriptor(int index) {
        return real.getElementDescriptor(index);
    }

    @Override
    public boolean isElementOptional(int index) {
        return real.isElementOptional(index);
    }
}
