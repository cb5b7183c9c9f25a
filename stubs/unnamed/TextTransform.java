// Stands in for the one-argument lambdas the TOML string helpers pass to joinToString (kind 12: String.trimStart,
// the whitespace after a line-ending backslash).
package unnamed;

public final class TextTransform implements ActionConfig {
    public final byte kind;

    public TextTransform(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return kotlin.text.StringsKt.trimStart((CharSequence) value).toString();
    }
}
