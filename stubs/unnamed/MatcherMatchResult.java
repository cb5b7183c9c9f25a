// Compile-only: stands in for kotlin.text's MatcherMatchResult (its matcher) for MatchGroups, which the program never runs.
package unnamed;

import java.util.regex.Matcher;

public final class MatcherMatchResult {
    public final Matcher matcher;

    public MatcherMatchResult(Matcher matcher) {
        this.matcher = matcher;
    }
}
