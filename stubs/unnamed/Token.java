// Compile-only: stands in for kotlinx-datetime's UnsignedIntFieldFormatDirective (not on the class path), the base of
// SpacingToken, which the program never runs: the field, its minimum digits and the padded width.
package unnamed;

public abstract class Token {
    public final Object field;
    public final int minDigits;
    public final Integer spacePadding;

    public Token(Object field, int minDigits, Integer spacePadding) {
        this.field = field;
        this.minDigits = minDigits;
        this.spacePadding = spacePadding;
    }
}
