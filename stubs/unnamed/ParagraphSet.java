// Stands in for Compose UI's MultiParagraph as CommonHelpers reads it: the real one it holds.
package unnamed;

import androidx.compose.ui.text.MultiParagraph;

public final class ParagraphSet {
    public final MultiParagraph paragraphs;

    public ParagraphSet(MultiParagraph paragraphs) {
        this.paragraphs = paragraphs;
    }

    public int lineForOffset(int offset) {
        return paragraphs.getLineForOffset(offset);
    }
}
