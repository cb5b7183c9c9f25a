// Stands in for foundation's Orientation (Vertical, Horizontal) under the name LazyListContent (a library copy no job
// reaches) uses.
package unnamed;

public enum ScrollOrientation {
    Vertical,
    Horizontal
}
