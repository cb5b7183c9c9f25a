// Compile-only: stands in for kotlinx.serialization's internal ListLikeDescriptor (the base of
// PrimitiveArrayDescriptor = ArrayTypeDescriptor, which the program never runs): a list descriptor over the element's.
package unnamed;

public abstract class ListLikeDescriptor extends SerialDescriptorImpl {
    public ListLikeDescriptor(Descriptor elementDescriptor) {
        super(elementDescriptor);
    }
}
