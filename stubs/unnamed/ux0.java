// Stands in for Ktor's KtorSimpleLogger(name) under its obfuscated name (a = KtorSimpleLogger), handed on to the real
// one.
package unnamed;

import org.slf4j.Logger;

public final class ux0 {
    private ux0() {
    }

    public static Logger a(String name) {
        return io.ktor.util.logging.KtorSimpleLoggerJvmKt.KtorSimpleLogger(name);
    }
}
