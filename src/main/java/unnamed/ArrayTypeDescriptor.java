/*
 * Wraps an element descriptor as a list-like one whose serial name is the element's name with
 * "Array" appended, so "Int" gives "IntArray".
 */
package unnamed;

public final class ArrayTypeDescriptor extends ListLikeDescriptor {
    public final String name;

    public ArrayTypeDescriptor(final Descriptor descriptor) {
        super(descriptor);

        this.name = descriptor.serialName() + "Array";
    }

    @Override
    public final String serialName() {
        return this.name;
    }
}
