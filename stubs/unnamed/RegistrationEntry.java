package unnamed;

// Compile-only: the library-internal value HexParser's static init registers (`new RegistrationEntry((byte) 1)`).
public final class RegistrationEntry {
    public final byte kind;

    public RegistrationEntry(byte kind) {
        this.kind = kind;
    }
}
