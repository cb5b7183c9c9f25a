/*
 * Sequence whose iterator type depends on the kind byte: 0 gives MatchSequenceIterator, 1 gives
 * TransformIterator, and any other kind gives MappedIterator. Each iterator is built over this
 * object's sequence and transformer. The two-argument constructor always sets kind 2, so those
 * objects always yield MappedIterator.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.FunctionBase;
import kotlin.sequences.Sequence;

public final class SwitchableIterable implements Sequence {
    public final byte kind;
    public final Object sequence;
    public final FunctionBase transformer;

    public SwitchableIterable(Sequence sequence, ActionConfig actionConfig) {
        this.kind = 2;
        this.sequence = sequence;
        // The ActionConfig must also be a FunctionBase, or this cast throws ClassCastException.
        this.transformer = (FunctionBase) actionConfig;
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new MatchSequenceIterator(this);
            case 1:
                return new TransformIterator(this);
            default:
                return new MappedIterator(this);
        }
    }

    public SwitchableIterable(Object sequence, FunctionBase functionBase, byte b) {
        this.kind = b;
        this.sequence = sequence;
        this.transformer = functionBase;
    }
}
