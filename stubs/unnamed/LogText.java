// Stands in for the outlined string concatenation "text + number + text" under the other name the code uses
// (Strings.concat is the same).
package unnamed;

public final class LogText {
    private LogText() {
    }

    public static String concat(String first, long value, String second) {
        return Strings.concat(first, value, second);
    }
}
