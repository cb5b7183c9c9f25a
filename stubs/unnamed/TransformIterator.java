// Compile-only: the iterator of SwitchableIterable kind 1 (a kotlin.sequences iterator) that no job reaches.
package unnamed;

import java.util.Iterator;

public final class TransformIterator implements Iterator<Object> {
    public final Object source;

    public TransformIterator(Object source) {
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
