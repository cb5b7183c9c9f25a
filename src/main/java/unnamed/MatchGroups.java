/*
 * Read-only collection view whose mode is chosen by the kind byte. Kind 0 wraps a
 * MatcherMatchResult and exposes its regex groups as MatchGroup values, with group 0 being the
 * whole match. Any other kind wraps a PersistentMap and exposes its values. size, contains,
 * isEmpty and iterator each switch on kind, so the stored object's type must match the kind or the
 * casts fail.
 */
package unnamed;

import java.util.Iterator;
import java.util.regex.Matcher;
import kotlin.text.MatchGroup;

public final class MatchGroups extends BaseCollection {
    public final byte kind;
    public final Object matcher;

    public MatchGroups(Object source, byte kindCode) {
        this.kind = kindCode;
        this.matcher = source;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                // groupCount does not count group 0, so a pattern with two groups gives size 3.
                return ((MatcherMatchResult) this.matcher).matcher.groupCount() + 1;
            default:
                return ((PersistentMap) this.matcher).size;
        }
    }

    public MatchGroup group(int index) {
        MatcherMatchResult matchResult = (MatcherMatchResult) this.matcher;
        Matcher matcher = matchResult.matcher;
        // The span from start to end is half-open. A group that did not take part in the match has
        // start -1, so group returns null for it.
        IntSpan range = RangeUtils.until(matcher.start(index), matcher.end(index));
        if (range.first < 0) {
            return null;
        }
        String groupText = matcher.group(index);
        groupText.getClass();
        return new MatchGroup(groupText, new kotlin.ranges.IntRange(range.first, range.getLast()));
    }

    @Override
    public final boolean contains(Object element) {
        switch (this.kind) {
            case 0:
                // A non-null element that is not a MatchGroup is rejected at once; null falls
                // through to the base contains.
                if (element != null && !(element instanceof MatchGroup)) {
                    return false;
                }
                return super.contains((MatchGroup) element);
            default:
                return ((PersistentMap) this.matcher).containsValue(element);
        }
    }

    @Override
    public boolean isEmpty() {
        switch (this.kind) {
            case 0:
                // A match result always has group 0, so kind 0 is never empty.
                return false;
            default:
                return super.isEmpty();
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                Object emptyRange = IntSpan.EMPTY;
                // Walks indices 0 to size-1 and maps each one through OwnerLambda with code 9,
                // producing the groups lazily.
                IterableSequence indices = new IterableSequence(new IntSpan(0, size() - 1, 1), (byte) 0);
                OwnerLambda groupLambda = new OwnerLambda(this, (byte) 9);
                return new MappedIterator(new SwitchableIterable(indices, groupLambda));
            default:
                TrieNode root = ((PersistentMap) this.matcher).root;
                // All eight iterator slots are filled before the values iterator starts from the
                // map's root node.
                TrieNodeIterator[] iterators = new TrieNodeIterator[8];
                for (int i = 0; i < 8; i++) {
                    iterators[i] = new TrieValueIterator((byte) 2);
                }
                return new PersistentMapValuesIterator(root, iterators);
        }
    }
}
