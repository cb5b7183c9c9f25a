// Compile-only: a library function reference: INSTANCE = the configuration factory of Ktor's HttpPlainText plugin
// (HttpPlainTextPlugin, a Ktor copy the program never runs).
package unnamed;

public final class HttpPlainTextConfigFactory {
    public static final HttpPlainTextConfigFactory INSTANCE = new HttpPlainTextConfigFactory();

    private HttpPlainTextConfigFactory() {
    }
}
