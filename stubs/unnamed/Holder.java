// Stands in for kotlin.Pair with its parts as fields (first, second), as MatchSequenceIterator and SortComparator
// read them. Compile-only: the program never runs those roles.
package unnamed;

public class Holder {
    public Object first;
    public Object second;

    public Holder() {
    }

    /** kotlin.jvm.internal.Ref.IntRef/ObjectRef's element, as SliceWalkCoroutine sets it. */
    public Object value;

    /** Compile-only: a holder of one value (AppConstants, a library copy the program never runs). */
    public Holder(Object value) {
        this.value = value;
    }
}
