package unnamed;

/** A piece of a library copy inside ScreenLambda (kind default), which the program never runs: it only has to compile. */
public final class SelectionState {
    public long range;
    public TextContent text;
}
