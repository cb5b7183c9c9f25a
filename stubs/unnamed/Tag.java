// Compile-only: a library-internal role of ActionHandler that the program never runs; it declares what ActionHandler reads.
package unnamed;

import androidx.compose.ui.text.TextLayoutResult;

public class Tag {
    // CommonHelpers.resolveCaretOffset reads a Tag as Compose UI's TextLayoutResult (layoutInput, multiParagraph,
    // the paragraph and bidi-run directions): these hand on to the real result a Tag is made from.
    public TextLayoutResult result;
    public LayoutInput layoutInput;
    public ParagraphSet paragraphs;

    public Tag() {
    }

    public Tag(TextLayoutResult result) {
        this.result = result;
        this.layoutInput = new LayoutInput(new AnnotatedText(result.getLayoutInput().getText().getText()));
        this.paragraphs = new ParagraphSet(result.getMultiParagraph());
    }

    public BidiDirection paragraphDirection(int offset) {
        return BidiDirection.values()[result.getParagraphDirection(offset).ordinal()];
    }

    public BidiDirection bidiRunDirection(int offset) {
        return BidiDirection.values()[result.getBidiRunDirection(offset).ordinal()];
    }
}
