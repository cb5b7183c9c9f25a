/*
 * Pairs an optional country code with a required display name and gives them value semantics.
 */
package unnamed;

import kotlin.text.Regex;

public final class NodeLabel {
    
    /**
     * Anchored at the start, this matches two consecutive runs of four percent-escapes (a percent
     * sign and two hex digits). Each run is captured as its own group.
     */
    public static final Regex encodedPrefixPattern = new Regex("^((?:%[0-9A-Fa-f]{2}){4})((?:%[0-9A-Fa-f]{2}){4})");
    public final String countryCode;
    public final String displayName;

    public NodeLabel(String countryCode, String displayName) {
        // Throws NullPointerException at construction when displayName is null. countryCode may be
        // null.
        displayName.getClass();
        this.countryCode = countryCode;
        this.displayName = displayName;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NodeLabel)) {
            return false;
        }
        NodeLabel nodeLabel = (NodeLabel) obj;
        // Both fields must match through objectsEqual. A null countryCode only matches another
        // null.
        if (!ComposeUtilsKt.objectsEqual(this.countryCode, nodeLabel.countryCode)) {
            return false;
        }
        if (!ComposeUtilsKt.objectsEqual(this.displayName, nodeLabel.displayName)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.countryCode;
        // A null countryCode contributes 0. For example, (null, "A") hashes to 0 * 31 + 65 = 65.
        return ((str == null ? 0 : str.hashCode()) * 31) + this.displayName.hashCode();
    }

    public String toString() {
        return "NodeLabel(countryCode=" + this.countryCode + ", displayName=" + this.displayName + ")";
    }
}
