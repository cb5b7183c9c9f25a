// Stands in for kotlin.sequences.FilteringSequence (what filter / filterNot build) under the name the code uses:
// an element is kept when the predicate's answer equals sendWhen.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class FilteredSequence implements Sequence<Object> {
    private final Sequence<Object> filtered;

    public FilteredSequence(Sequence<?> source, boolean sendWhen, Function1 predicate) {
        this.filtered = sendWhen ? kotlin.sequences.SequencesKt.filter((Sequence<Object>) source, predicate)
                : kotlin.sequences.SequencesKt.filterNot((Sequence<Object>) source, predicate);
    }

    @Override
    public Iterator<Object> iterator() {
        return filtered.iterator();
    }
}
