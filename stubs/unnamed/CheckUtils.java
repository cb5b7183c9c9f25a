// Stands in for Kotlin's inline failure helpers as the code calls them: error(message) (fail, report,
// reportFailure: IllegalStateException with the message) and an exhaustive `when` without a match
// (failUnknown: NoWhenBranchMatchedException).
package unnamed;

import kotlin.NoWhenBranchMatchedException;

public final class CheckUtils {
    private CheckUtils() {
    }

    public static void fail(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    public static void report(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    public static void reportFailure(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    public static void failUnknown() {
        throw new NoWhenBranchMatchedException();
    }

    // require(...) failed: IllegalArgumentException; check(...) failed: IllegalStateException; a `when` without a
    // matching branch: NoWhenBranchMatchedException.
    public static void requireFailed(Object message) {
        throw new IllegalArgumentException(String.valueOf(message));
    }

    public static void checkFailed(Object message) {
        throw new IllegalStateException(String.valueOf(message));
    }

    public static void unreachable() {
        throw new NoWhenBranchMatchedException();
    }

    // The alignment lambda of foundation's Arrangement.spacedBy under this name (`new CheckUtils((byte) 1)`), and an
    // exhaustive `when` without a match (fail()).
    public byte kind;

    public CheckUtils(byte kind) {
        this.kind = kind;
    }

    public static void fail() {
        throw new kotlin.NoWhenBranchMatchedException();
    }

    // NoSuchElementException / IndexOutOfBoundsException / require() failures as the library copies call them.
    public static void throwNoSuchElement() {
        throw new java.util.NoSuchElementException();
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
