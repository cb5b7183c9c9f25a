// Compile-only: stands in for kotlinx.collections.immutable's TrieNodeValuesIterator (see PersistentMap).
package unnamed;

public final class TrieValueIterator extends TrieNodeIterator {
    public final byte kind;

    public TrieValueIterator(byte kind) {
        this.kind = kind;
    }
}
