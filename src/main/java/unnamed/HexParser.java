/*
 * Builds two lookup tables while the class initializes, after a one-time registration with
 * StringHolder.registry, and provides two helpers for parsing text. The first table gives each
 * character code from 0 to 255 its hex digit value or -1. The second lists the sixteen lower-case
 * hex characters. hashRange folds ASCII upper case into lower case to hash a slice
 * case-insensitively, and throwInvalidDigit reports a bad character together with its position.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

public abstract class HexParser {

    public static final int ZERO;

    static {

        ZERO = 0;

        Utils.register(StringHolder.registry, new ActionHandler((byte) 14), new RegistrationEntry((byte) 1));

        // value of each character code as a hex digit, -1 where it is none
        IntRange charCodes = new IntRange(0, 255);

        ArrayList elementsDestination = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(charCodes, 10));

        Iterator iterator = charCodes.iterator();
        while (true) {
            IntIterator progression = (IntIterator) iterator;
            if (!progression.hasNext()) {
                break;
            }
            int i = progression.nextInt();
            long digit;

            // '0' to '9' map to 0 to 9, and 'a' to 'f' map to 10 to 15 through i - 87, so 'c' = 99
            // gives 12. The lower-case test runs before the -1 branch, so that branch never
            // catches those letters.
            if (48 <= i && i < 58) {
                digit = i - 48L;
            }
            else if (i >= 97 && i <= 102) {
                digit = i - 87L;
            }
            else if (i < 65 || i > 70) {
                digit = -1L;
            }
            else {
                // Only codes 65 to 70 ('A' to 'F') reach this branch: 'F' = 70 gives 70 - 55 = 15.
                digit = i - 55L;
            }

            elementsDestination.add(Long.valueOf(digit));
        }

        // Unboxes the 256 entries into a primitive array whose index is the character code.
        long[] digits = new long[elementsDestination.size()];
        int size = elementsDestination.size();
        for (int i = 0; i < size; i++) {
            digits[i] = ((Number) elementsDestination.get(i)).longValue();
        }

        // lower case hex character for each digit value
        IntRange digitValues = new IntRange(0, 15);

        elementsDestination = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(digitValues, 10));

        Iterator digitIterator = digitValues.iterator();
        while (true) {
            IntIterator progression = (IntIterator) digitIterator;
            if (!progression.hasNext()) {
                break;
            }
            int i = progression.nextInt();
            byte i3;

            // Digit 9 gives 48 + 9 = '9', and digit 11 gives 97 + 11 - 10 = 98 = 'b'.
            if (i < 10) {
                i3 = (byte)(48 + i);
            }
            else {
                i3 = (byte)(97 + i - 10);
            }

            elementsDestination.add(Byte.valueOf(i3));
        }

        ListsKt.toByteArray(elementsDestination);
    }

    /**
     * Covers fromIndex inclusive to toIndex exclusive; an empty range returns 0, and the int wraps
     * on overflow. "Ab" hashes as 97 * 31 + 98 = 3105, the same as "ab".
     */
    public static int hashRange(CharSequence text, int fromIndex, int toIndex) {
        int hash = 0;

        for (int i = fromIndex; i < toIndex; i++) {
            int c = text.charAt(i);
            // ASCII upper case letters count as lower case
            if (65 <= c && c < 91) {
                c += 32;
            }
            hash = hash * 31 + c;
        }

        return hash;
    }

    /**
     * Always throws; the message carries the whole text, the offending character and its index.
     */
    public static void throwInvalidDigit(CharSequence sb, int iAt) {

        char atCharAt = sb.charAt(iAt);

        throw new NumberFormatException("Invalid number: " + sb + ", wrong digit: " + atCharAt + " at position " + iAt);
    }
}
