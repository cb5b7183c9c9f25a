// Stands in for kotlin.text.RegexKt.findNext (Regex.find(input, from)).
package unnamed;

import java.util.regex.Matcher;

public final class MatchUtils {
    private MatchUtils() {
    }

    public static RegexMatch findMatch(Matcher matcher, int from, CharSequence input) {
        return matcher.find(from) ? new RegexMatch(matcher.toMatchResult()) : null;
    }
}
