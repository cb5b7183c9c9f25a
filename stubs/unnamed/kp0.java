// Compile-only: a merged library class under its obfuscated name; kind 1 is the qq PlatformSelector (a library copy
// no job reaches) picks below API 26.
package unnamed;

public final class kp0 extends qq {
    public final byte kind;

    public kp0(byte kind) {
        this.kind = kind;
    }
}
