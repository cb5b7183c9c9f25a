// Stands in for kotlin.Pair as the link parser reads it (the fields first and second); MapUtils.toMap turns these into
// the map kotlin's toMap builds.
package unnamed;

public final class ValuePair {
    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
