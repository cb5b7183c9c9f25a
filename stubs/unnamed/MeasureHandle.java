// Compile-only: part of foundation's CoreTextField copy LazyListContent (its decoration body, never run)
// names: a type it passes on.
package unnamed;

public final class MeasureHandle {
}
