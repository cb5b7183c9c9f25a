// Compile-only: the two defaults OffsetDefaults (a library copy the program never runs) builds (an int, an object, a kind byte).
package unnamed;

public final class DefaultEntry {
    public final int value;
    public final Object argument;
    public final byte kind;

    public DefaultEntry(int value, Object argument, byte kind) {
        this.value = value;
        this.argument = argument;
        this.kind = kind;
    }
}
