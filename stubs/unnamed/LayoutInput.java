// Stands in for Compose UI's TextLayoutInput as CommonHelpers reads it (the laid-out text).
package unnamed;

public final class LayoutInput {
    public final AnnotatedText annotatedText;

    public LayoutInput(AnnotatedText annotatedText) {
        this.annotatedText = annotatedText;
    }
}
