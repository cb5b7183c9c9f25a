/*
 * Provides several orderings from one Comparator, chosen by the byte fixed at construction.
 * compare switches on that byte and casts both arguments to the type that ordering expects. The
 * orderings cover focus nodes by ancestor z-index, layout bounds, modifier depth, index and int
 * holders, app labels, string suffixes, charset names, float pairs, IPv4-before-other addresses
 * and sort keys. Only codes 0 to 4 have shared instances here; other codes need the public
 * constructor, and any unlisted code falls to the SortKey comparison.
 */
package unnamed;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.nio.charset.Charset;
import java.util.Comparator;
import java.util.Locale;

public final class SortComparator implements Comparator {

    public static final SortComparator FOCUS_TARGET_ORDER = new SortComparator((byte) 0);
    public static final SortComparator DEVICE_ASCENDING = new SortComparator((byte) 1);
    public static final SortComparator FOCUS_ORDER = new SortComparator((byte) 2);
    public static final SortComparator BOUNDS_DESCENDING = new SortComparator((byte) 3);
    public static final SortComparator SERVER_NAME_ASCENDING = new SortComparator((byte) 4);
    /**
     * Read on every compare call and fixed for the lifetime of the instance.
     */
    public final byte $sortOrder;

    public SortComparator(byte sortOrder) {
        this.$sortOrder = sortOrder;
    }

    @Override
    public final int compare(Object lhs, Object rhs) {
        switch (this.$sortOrder) {
            case 0: {
                FocusNode node1 = (FocusNode) lhs;
                FocusNode node2 = (FocusNode) rhs;
                // Nodes with a focus modifier sort before nodes without one. If neither node has
                // one, or both resolve to equal modifiers, the result is 0.
                if (SerializeUtils.hasFocusModifier(node1) && SerializeUtils.hasFocusModifier(node2)) {
                    ModifierNode focusModifier = NetworkUtils.findFocusModifier(node1);
                    ModifierNode otherFocusModifier = NetworkUtils.findFocusModifier(node2);
                    if (!ComposeUtilsKt.objectsEqual(focusModifier, otherFocusModifier)) {
                        // Collect both ancestor chains with the root first, then compare at the first divergence
                        Object[] ancestors = new ModifierNode[16];
                        int count = 0;
                        // Each step prepends, so after the loop ancestors[0] is the topmost parent
                        // and ancestors[count-1] is the node's own focus modifier. A full array
                        // doubles in size, for example from 16 to 32.
                        while (focusModifier != null) {
                            int newCount = count + 1;
                            if (ancestors.length < newCount) {
                                int length = ancestors.length;
                                Object[] grown = new Object[Math.max(newCount, length * 2)];
                                System.arraycopy(ancestors, 0, grown, 0, length);
                                ancestors = grown;
                            }
                            if (count != 0) {
                                System.arraycopy(ancestors, 0, ancestors, 0 + 1, count + 0);
                            }
                            ancestors[0] = focusModifier;
                            focusModifier = focusModifier.getParent();
                            count = newCount;
                        }
                        Object[] otherAncestors = new ModifierNode[16];
                        int otherCount = 0;
                        while (otherFocusModifier != null) {
                            int newCount = otherCount + 1;
                            if (otherAncestors.length < newCount) {
                                int length2 = otherAncestors.length;
                                Object[] grown = new Object[Math.max(newCount, length2 * 2)];
                                System.arraycopy(otherAncestors, 0, grown, 0, length2);
                                otherAncestors = grown;
                            }
                            if (otherCount != 0) {
                                System.arraycopy(otherAncestors, 0, otherAncestors, 0 + 1, otherCount + 0);
                            }
                            otherAncestors[0] = otherFocusModifier;
                            otherFocusModifier = otherFocusModifier.getParent();
                            otherCount = newCount;
                        }
                        // Walks both chains from the root while they agree, and the z-indexes of
                        // the first pair of differing ancestors decide the result. Example: the
                        // chains [R, A, X] and [R, B] first differ at index 1, so the z-indexes of
                        // A and B are compared.
                        int min = Math.min(count - 1, otherCount - 1);
                        if (min >= 0) {
                            int i = 0;
                            while (true) {
                                if (!ComposeUtilsKt.objectsEqual(ancestors[i], otherAncestors[i])) {
                                    return ComposeUtilsKt.compareInts(((ModifierNode) ancestors[i]).getZIndex(), ((ModifierNode) otherAncestors[i]).getZIndex());
                                } else if (i == min) {
                                    break;
                                } else {
                                    i++;
                                }
                            }
                        }
                        // Reached when one chain is a prefix of the other, or when a chain is
                        // empty. The message goes to standard error and the pair compares as 0.
                        System.err.println("Could not find a common ancestor between the two FocusModifiers.");
                    }
                } else if (SerializeUtils.hasFocusModifier(node1)) {
                    return -1;
                } else if (SerializeUtils.hasFocusModifier(node2)) {
                    return 1;
                }
                return 0;
            }
            case 1: {
                Layout layout1 = (Layout) lhs;
                Layout layout2 = (Layout) rhs;
                Bounds bounds1 = layout1.getBounds();
                Bounds bounds2 = layout2.getBounds();
                // Sorts ascending by left, then top, then bottom, then right. Example: with equal
                // left of 10, tops of 5 and 8 put the first layout first.
                int compare = Float.compare(bounds1.left, bounds2.left);
                if (compare == 0) {
                    compare = Float.compare(bounds1.top, bounds2.top);
                    if (compare == 0) {
                        compare = Float.compare(bounds1.bottom, bounds2.bottom);
                        if (compare == 0) {
                            compare = Float.compare(bounds1.right, bounds2.right);
                        }
                    }
                }
                return compare;
            }
            case 2: {
                ModifierNode modifier1 = (ModifierNode) lhs;
                ModifierNode modifier2 = (ModifierNode) rhs;
                // Sorts deeper nodes first because the depth arguments are swapped, with hashCode
                // breaking ties. Case 9 is the same ordering with ascending depth.
                int compareInts = ComposeUtilsKt.compareInts(modifier2.depth, modifier1.depth);
                return compareInts == 0 ? ComposeUtilsKt.compareInts(modifier1.hashCode(), modifier2.hashCode()) : compareInts;
            }
            case 3: {
                Layout layout1 = (Layout) lhs;
                Layout layout2 = (Layout) rhs;
                Bounds bounds1 = layout1.getBounds();
                Bounds bounds2 = layout2.getBounds();
                // Mirrors case 1 for right-to-left order: the larger right comes first, then top
                // and bottom ascending, and finally the larger left first.
                int compare2 = Float.compare(bounds2.right, bounds1.right);
                if (compare2 == 0) {
                    compare2 = Float.compare(bounds1.top, bounds2.top);
                    if (compare2 == 0) {
                        compare2 = Float.compare(bounds1.bottom, bounds2.bottom);
                        if (compare2 == 0) {
                            compare2 = Float.compare(bounds2.left, bounds1.left);
                        }
                    }
                }
                return compare2;
            }
            case 4: {
                Holder entry1 = (Holder) lhs;
                Holder entry2 = (Holder) rhs;
                // Orders entries only by the top, then the bottom, of the Bounds in first. Entries
                // with the same top and bottom compare equal whatever their other fields hold.
                int compare3 = Float.compare(((Bounds) entry1.first).top, ((Bounds) entry2.first).top);
                if (compare3 == 0) {
                    compare3 = Float.compare(((Bounds) entry1.first).bottom, ((Bounds) entry2.first).bottom);
                }
                return compare3;
            }
            case 5:
                // Sorts ascending by index. Case 6 gives the identical ordering.
                return Integer.valueOf(((IndexHolder) lhs).index).compareTo(((IndexHolder) rhs).index);
            case 6:
                return Integer.valueOf(((IndexHolder) lhs).index).compareTo(((IndexHolder) rhs).index);
            case 7: {
                String label = ((AppInfo) lhs).label;
                Locale locale = Locale.ROOT;
                // Lower-casing with Locale.ROOT makes the order ignore case and not depend on the
                // device locale. compareTo then orders by UTF-16 code units.
                String app1 = label.toLowerCase(locale);
                app1.getClass();
                String app2 = ((AppInfo) rhs).label.toLowerCase(locale);
                app2.getClass();
                return app1.compareTo(app2);
            }
            case 8: {
                String first = (String) lhs;
                String second = (String) rhs;
                first.getClass();
                second.getClass();
                int min = Math.min(first.length(), second.length());
                // Characters are compared from index 4 onward
                int index = 4;
                // The first four characters never affect the result. Strings that are equal up to
                // the shorter length, or shorter than 5 characters, fall back to length. "abcdX"
                // against "wxyzA" compares 'X' with 'A' and returns 1, while "abcd" against
                // "abcdef" returns -1.
                while (index < min) {
                    char char1 = first.charAt(index);
                    char char2 = second.charAt(index);
                    if (char1 == char2) {
                        index++;
                        continue;
                    }
                    if (ComposeUtilsKt.compareInts(char1, char2) < 0) {
                        return -1;
                    }
                    return 1;
                }
                int length = first.length();
                int otherLength = second.length();
                if (length == otherLength) {
                    return 0;
                }
                if (length < otherLength) {
                    return -1;
                }
                return 1;
            }
            case 9: {
                ModifierNode modifier3 = (ModifierNode) lhs;
                ModifierNode modifier4 = (ModifierNode) rhs;
                int compareInts = ComposeUtilsKt.compareInts(modifier3.depth, modifier4.depth);
                if (compareInts == 0) {
                    compareInts = ComposeUtilsKt.compareInts(modifier3.hashCode(), modifier4.hashCode());
                }
                return compareInts;
            }
            case 10: {
                Charset charset1 = (Charset) lhs;
                charset1.getClass();
                String name1 = charset1.name();
                name1.getClass();
                Charset charset2 = (Charset) rhs;
                charset2.getClass();
                String name2 = charset2.name();
                name2.getClass();
                // Compares charsets in natural String order of their canonical names.
                return name1.compareTo(name2);
            }
            case 11:
                // Sorts descending by the Float in second: rhs is passed first, so larger values
                // sort earlier.
                return FlowUtils.compareValues((Float) ((Holder) rhs).second, (Float) ((Holder) lhs).second);
            case 12: {
                IntHolder firstHolder = (IntHolder) lhs;
                IntHolder secondHolder = (IntHolder) rhs;
                // Sorts descending by the held int: secondHolder is the receiver, so larger values
                // come first.
                return Integer.valueOf(secondHolder.value).compareTo(firstHolder.value);
            }
            case 13:
                // Maps IPv4 addresses to 0 and all other addresses to 1, so IPv4 addresses sort
                // first. Addresses in the same group compare equal and keep whatever order the
                // sort gives equal elements.
                return Integer.valueOf(!((InetAddress) lhs instanceof Inet4Address) ? 1 : 0).compareTo(Integer.valueOf(!((InetAddress) rhs instanceof Inet4Address) ? 1 : 0));
            default: {
                SortKey sortKey1 = (SortKey) lhs;
                SortKey sortKey2 = (SortKey) rhs;
                // Sorts ascending by SortKey.value through FlowUtils.compareValues.
                return FlowUtils.compareValues(sortKey1.value, sortKey2.value);
            }
        }
    }
}
