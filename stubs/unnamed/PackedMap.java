// Compile-only: a library-internal role of ActionLambda kind 0 that the program never runs (androidx.collection's MutableScatterMap); it declares what that body reads.
package unnamed;

public abstract class PackedMap {
    public Object[] values;
    public long[] metadata;

    public abstract void clear();
}
