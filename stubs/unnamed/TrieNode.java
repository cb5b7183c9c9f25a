// Compile-only: stands in for kotlinx.collections.immutable's TrieNode (see PersistentMap).
package unnamed;

public class TrieNode {
}
