// Compile-only: kotlinx-datetime's YearMonth format (see CommaEscaper).
package unnamed;

public final class YearMonthFormat {
    public final Object format;

    public YearMonthFormat(Object format) {
        this.format = format;
    }
}
