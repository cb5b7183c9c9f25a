package unnamed;

import kotlin.text.MatchResult;

/**
 * Reads a node's label (OutboundParser calls it NodeLabelParser, SingboxOutboundParser TextUtil.parseLabel): a leading flag
 * emoji, written as is or percent-encoded, gives the country code; the rest, trimmed, is the name.
 */
public final class NodeLabels {
    private NodeLabels() {
    }

    public static NodeLabel parse(String text) {
        String label = text.trim();
        MatchResult encoded = NodeLabel.encodedPrefixPattern.find(label, 0);
        if (encoded != null) {
            String decoded = UriComponents.decode(encoded.getValue());
            String code = countryCode(decoded);
            if (code != null) {
                return new NodeLabel(code, label.substring(encoded.getValue().length()).trim());
            }
        }
        String code = countryCode(label);
        if (code != null) {
            return new NodeLabel(code, label.substring(4).trim());
        }
        return new NodeLabel(null, label);
    }

    /** Two regional indicator symbols at the start give their letters, e.g. "🇩🇪" gives "DE". */
    private static String countryCode(String text) {
        if (text.length() < 4) {
            return null;
        }
        int first = text.codePointAt(0);
        int second = text.codePointAt(2);
        if (first < 0x1F1E6 || first > 0x1F1FF || second < 0x1F1E6 || second > 0x1F1FF) {
            return null;
        }
        return new String(new char[]{(char) ('A' + first - 0x1F1E6), (char) ('A' + second - 0x1F1E6)});
    }
}
