package unnamed;

/** A piece of a library copy inside ScreenLambda (kind 0), which the program never runs: it only has to compile. */
public final class MutableRef extends EmptyCombinable {
    public final Object value;

    public MutableRef(Object value) {
        this.value = value;
    }
}
