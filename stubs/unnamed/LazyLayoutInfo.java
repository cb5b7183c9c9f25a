// Compile-only: part of foundation's CoreTextField copy LazyListContent (its decoration body, never run)
// names: the field value (the packed selection and the text).
package unnamed;

public final class LazyLayoutInfo {
    public long selection;
    public StyledText text;
}
