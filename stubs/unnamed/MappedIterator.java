// Compile-only: stands in for kotlin.sequences' TransformingSequence iterator under the name SwitchableIterable and
// MatchGroups use; the program never runs them.
package unnamed;

import java.util.Iterator;

public class MappedIterator implements Iterator<Object> {
    public final Object source;

    public MappedIterator(Object source) {
        this.source = source;
    }

    @Override
    public boolean hasNext() {
        throw new UnsupportedOperationException("compile-only role");
    }

    @Override
    public Object next() {
        throw new UnsupportedOperationException("compile-only role");
    }
}
