// Compile-only: a library-internal role of ActionLambda's default kind that the program never runs (Compose's TextFieldValue); it declares what that body reads.
package unnamed;

public abstract class TextValue {
    public AnnotatedText text;
    public long selection;

    public static TextValue copy(TextValue value, AnnotatedText text, long selection, int mask) {
        throw new UnsupportedOperationException();
    }
}
