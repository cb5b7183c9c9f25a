// Compile-only: stands in for kotlinx.collections.immutable's PersistentHashMapValuesIterator (see PersistentMap).
package unnamed;

public final class PersistentMapValuesIterator extends MappedIterator {
    public PersistentMapValuesIterator(TrieNode root, TrieNodeIterator[] path) {
        super(root);
    }
}
