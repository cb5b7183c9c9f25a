// Compile-only: stands in for kotlinx.collections.immutable's PersistentHashMap (size, root node, containsValue) for
// MatchGroups' values role, which the program never runs.
package unnamed;

public class PersistentMap {
    public int size;
    public TrieNode root;

    public boolean containsValue(Object value) {
        throw new UnsupportedOperationException("compile-only role");
    }
}
