package unnamed;

/** A piece of a library copy inside ScreenLambda (kind 0), which no job reaches: it only has to compile. */
public final class StubViewTagHolder implements ViewTagHolder {
}
