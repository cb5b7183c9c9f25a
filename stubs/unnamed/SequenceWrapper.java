// Stands in for the Iterable view of a kotlin Sequence (SequencesKt.asIterable).
package unnamed;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class SequenceWrapper implements Iterable<Object> {
    private final Sequence<Object> sequence;

    public SequenceWrapper(Sequence<Object> sequence) {
        this.sequence = sequence;
    }

    @Override
    public Iterator<Object> iterator() {
        return sequence.iterator();
    }
}
