// Compile-only: a library-internal role of ActionLambda's default kind that the program never runs (Compose foundation's preferred-column tracker); it declares what that body reads.
package unnamed;

public abstract class ColumnTracker {
    public Float cachedColumn;
}
