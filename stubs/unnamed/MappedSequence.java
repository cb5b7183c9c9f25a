// Stands in for kotlin.sequences.TransformingSequence (what Sequence.map builds) under the name the code uses.
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class MappedSequence implements Sequence<Object> {
    private final Sequence<Object> mapped;

    public MappedSequence(Sequence<?> source, Function1 transformer) {
        this.mapped = kotlin.sequences.SequencesKt.map((Sequence<Object>) source, transformer);
    }

    @Override
    public Iterator<Object> iterator() {
        return mapped.iterator();
    }
}
