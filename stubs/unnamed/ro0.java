// Compile-only: a merged library class under its obfuscated name; kind 1 is the qq PlatformSelector (a library copy
// no job reaches) picks from API 26 on.
package unnamed;

public final class ro0 extends qq {
    public final byte kind;

    public ro0(byte kind) {
        this.kind = kind;
    }
}
