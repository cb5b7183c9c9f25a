package unnamed;

/** Stands in for Compose UI's Shape, in a library copy no job reaches (ParameterizedContent). */
public final class ItemShape {
}
