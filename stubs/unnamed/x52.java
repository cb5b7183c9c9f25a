package unnamed;

/** Stands in for Compose UI's Shape under its obfuscated name, in a library copy no job reaches (ParameterizedContent). */
public final class x52 {
}
