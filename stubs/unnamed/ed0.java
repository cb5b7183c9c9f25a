// Compile-only: a merged library lambda under its obfuscated name; kind 12 is the body of Ktor's HttpPlainText
// plugin (HttpPlainTextPlugin, a Ktor copy no job reaches).
package unnamed;

public final class ed0 {
    public final byte kind;

    public ed0(byte kind) {
        this.kind = kind;
    }
}
