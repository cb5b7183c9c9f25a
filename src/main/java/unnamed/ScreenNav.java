package unnamed;

/** A piece of a library copy inside ScreenLambda (kind 0), which the program never runs: it only has to compile. */
public final class ScreenNav {
}
