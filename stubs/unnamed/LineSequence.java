// Stands in for the sequence kotlin.text's lineSequence() builds (kind 2 of a merged class: the lines of a text).
package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class LineSequence implements Sequence<String> {
    private final CharSequence text;
    public final byte kind;

    public LineSequence(CharSequence text, byte kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Iterator<String> iterator() {
        return kotlin.text.StringsKt.lineSequence(text).iterator();
    }
}
