package unnamed;

/** Stands in for a material3 elevation spec, in a library copy the program never runs (ParameterizedContent). */
public final class ElevationSpec {
}
