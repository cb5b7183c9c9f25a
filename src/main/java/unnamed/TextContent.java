package unnamed;

/** A piece of a library copy inside ScreenLambda (kind default), which no job reaches: it only has to compile. */
public final class TextContent {
}
