// Compile-only: a merged library class; kind 1 is the PlatformImplementation PlatformSelector (a library copy the program never
// runs) picks from API 26 on.
package unnamed;

public final class Api26Implementation extends PlatformImplementation {
    public final byte kind;

    public Api26Implementation(byte kind) {
        this.kind = kind;
    }
}
