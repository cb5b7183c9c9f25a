// Stands in for MatchResult.groupValues: group i's text, or "" for a group that did not take part.
package unnamed;

import java.util.AbstractList;

public final class GroupValuesList extends AbstractList<String> {
    private final RegexMatch match;

    public GroupValuesList(RegexMatch match) {
        this.match = match;
    }

    @Override
    public String get(int index) {
        String group = match.result.group(index);
        return group == null ? "" : group;
    }

    @Override
    public int size() {
        return match.result.groupCount() + 1;
    }
}
