// Compile-only: stands in for kotlinx.collections.immutable's TrieNodeBaseIterator (see PersistentMap).
package unnamed;

public abstract class TrieNodeIterator {
}
