// Compile-only: a library function reference: INSTANCE = the configuration factory of Ktor's HttpPlainText plugin
// (HttpPlainTextPlugin, a Ktor copy no job reaches).
package unnamed;

public final class HttpPlainTextConfigFactory {
    public static final HttpPlainTextConfigFactory INSTANCE = new HttpPlainTextConfigFactory();

    private HttpPlainTextConfigFactory() {
    }
}
