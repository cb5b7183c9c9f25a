// Compile-only: a library-internal role of ControlActionLambda kind 4 that the program never runs (androidx.collection's MutableScatterSet); it declares what that body reads.
package unnamed;

public abstract class NodeSet {
    public Object[] elements;
    public long[] metadata;

    public abstract boolean contains(Object element);

    public abstract boolean remove(Object element);

    public abstract void clear();
}
