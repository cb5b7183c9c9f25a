package unnamed;

/** Stands in for the state a material3 copy no job reaches (ParameterizedContent, an AlertDialog-like item) takes. */
public final class ContentState {
}
