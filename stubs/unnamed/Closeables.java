// Stands in for Kotlin's Closeable.use cleanup (kotlin.io.CloseableKt.closeFinally) under the name the code uses.
package unnamed;

import java.io.Closeable;

public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
