package unnamed;

/** Stands in for the kind byte a Compose runtime CompositionLocal copy keeps. */
public final class ByteHolder {
    public final byte kind;

    public ByteHolder(byte kind) {
        this.kind = kind;
    }
}
