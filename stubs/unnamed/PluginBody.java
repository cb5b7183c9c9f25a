// Compile-only: a merged library lambda; kind 12 is the body of Ktor's HttpPlainText plugin (HttpPlainTextPlugin, a
// Ktor copy the program never runs).
package unnamed;

public final class PluginBody {
    public final byte kind;

    public PluginBody(byte kind) {
        this.kind = kind;
    }
}
