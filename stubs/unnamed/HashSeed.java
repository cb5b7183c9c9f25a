package unnamed;

/** Stands in for Compose UI's Color boxed (a packed Color value) under the name the code uses. */
public final class HashSeed {
    public final long value;

    public HashSeed(long value) {
        this.value = value;
    }
}
