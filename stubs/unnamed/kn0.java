// Compile-only: a library function reference under its obfuscated name: m = the configuration factory of Ktor's
// HttpPlainText plugin (HttpPlainTextPlugin, a Ktor copy no job reaches).
package unnamed;

public final class kn0 {
    public static final kn0 m = new kn0();

    private kn0() {
    }
}
