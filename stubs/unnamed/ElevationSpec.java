package unnamed;

/** Stands in for a material3 elevation spec, in a library copy no job reaches (ParameterizedContent). */
public final class ElevationSpec {
}
