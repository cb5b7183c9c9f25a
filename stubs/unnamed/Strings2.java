// Compile-only: kotlinx-datetime's char(c) format step (see CommaEscaper).
package unnamed;

public final class Strings2 {
    private Strings2() {
    }

    public static void appendChar(CommaEscaper builder, char c) {
        throw new UnsupportedOperationException("compile-only role");
    }
}
