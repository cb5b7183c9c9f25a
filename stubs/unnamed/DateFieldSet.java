// Compile-only: stands in for kotlinx-datetime's date field descriptors (not on the class path) that SpacingToken
// names; the program never runs it.
package unnamed;

public final class DateFieldSet {
    public static final Object numericField = new Object();

    private DateFieldSet() {
    }
}
