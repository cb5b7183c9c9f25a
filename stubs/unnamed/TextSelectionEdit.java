// Compile-only: a library-internal role of ActionLambda's default kind that the program never runs (Compose foundation's TextFieldPreparedSelection); it declares what that body reads.
package unnamed;

public final class TextSelectionEdit {
    public AnnotatedText text;
    public long selection;

    public TextSelectionEdit(TextValue value, Object offsetMapping, Object layoutResult, ColumnTracker tracker) {
    }
}
