// Stands in for kotlin.collections' Iterable.asSequence() (kind 0) under the name MatchGroups uses.
package unnamed;

import java.util.Iterator;

public final class IterableSequence implements kotlin.sequences.Sequence<Object> {
    public final Iterable<?> source;
    public final byte kind;

    public IterableSequence(Iterable<?> source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @SuppressWarnings("unchecked")
    @Override
    public Iterator<Object> iterator() {
        return (Iterator<Object>) source.iterator();
    }
}
