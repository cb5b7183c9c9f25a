// Stands in for Compose UI's AnnotatedString as CommonHelpers reads it (its plain text).
package unnamed;

public final class AnnotatedText {
    public final String text;

    public AnnotatedText(String text) {
        this.text = text;
    }
}
