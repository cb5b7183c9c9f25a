// Stands in for kotlin.jdk7.AutoCloseableKt.closeFinally under the name the code uses.
package unnamed;

import kotlin.jdk7.AutoCloseableKt;

public final class AutoCloseKt {
    private AutoCloseKt() {
    }

    public static void autoCloseHelper(AutoCloseable closeable, Throwable cause) {
        AutoCloseableKt.closeFinally(closeable, cause);
    }
}
