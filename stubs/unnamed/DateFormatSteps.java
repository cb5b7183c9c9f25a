// Compile-only: kotlinx-datetime's year, month and char(c) format steps (see CommaEscaper).
package unnamed;

/**
 * Every step throws UnsupportedOperationException, whereas kotlinx-datetime's builder would append
 * that field.
 */
public final class DateFormatSteps {
    private DateFormatSteps() {
    }

    public static void appendYear(CommaEscaper builder) {
        throw new UnsupportedOperationException("compile-only role");
    }

    public static void appendMonth(CommaEscaper builder) {
        throw new UnsupportedOperationException("compile-only role");
    }

    public static void appendChar(CommaEscaper builder, char c) {
        throw new UnsupportedOperationException("compile-only role");
    }
}
