// Stands in for kotlin.text.RegexKt.findNext (Regex.find(input, from)).
package unnamed;

import java.util.regex.Matcher;

public final class MatchUtils {
    private MatchUtils() {
    }

    public static RegexMatch findMatch(Matcher matcher, int from, CharSequence input) {
        // The input argument is ignored here, whereas kotlin.text's match result keeps the input
        // for next().
        return matcher.find(from) ? new RegexMatch(matcher.toMatchResult()) : null;
    }

    /** RangesKt.coerceIn(value, min, max). */
    public static int clampIndex(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }

    /** RangesKt.until(from, to). */
    public static kotlin.ranges.IntRange createRange(int from, int to) {
        return kotlin.ranges.RangesKt.until(from, to);
    }
}
