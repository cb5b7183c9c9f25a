package unnamed;

/** Stands in for Compose UI's Shape, in a library copy the program never runs (ParameterizedContent). */
public final class ItemShape {
}
