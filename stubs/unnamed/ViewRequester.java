// Compile-only: part of foundation's CoreTextField copy LazyListContent (its decoration body, reached by no job)
// names: a type it passes on.
package unnamed;

public final class ViewRequester {
}
