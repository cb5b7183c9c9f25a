// Stands in for kotlin.text.MatcherMatchResult (Regex.find's result): the match and its lazily made group values.
package unnamed;

import java.util.regex.MatchResult;

public final class RegexMatch {
    public final MatchResult result;
    public GroupValuesList groupValues;

    public RegexMatch(MatchResult result) {
        this.result = result;
    }
}
