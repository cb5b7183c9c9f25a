// Compile-only: stands in for kotlinx.collections.immutable's PersistentHashMapValuesIterator (see PersistentMap).
package unnamed;

import java.util.Iterator;

public final class PersistentMapValuesIterator implements Iterator<Object> {
    public PersistentMapValuesIterator(TrieNode root, TrieNodeIterator[] path) {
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
