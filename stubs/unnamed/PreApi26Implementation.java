// Compile-only: a merged library class; kind 1 is the PlatformImplementation PlatformSelector (a library copy the program never
// runs) picks below API 26.
package unnamed;

public final class PreApi26Implementation extends PlatformImplementation {
    public final byte kind;

    public PreApi26Implementation(byte kind) {
        this.kind = kind;
    }
}
