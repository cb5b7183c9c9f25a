package unnamed;

/** Stands in for the state a material3 copy the program never runs (ParameterizedContent, an AlertDialog-like item) takes. */
public final class ContentState {
}
