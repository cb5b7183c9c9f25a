// Stands in for foundation's Orientation (Vertical, Horizontal) under the name LazyListContent (a library copy the program never
// runs) uses.
package unnamed;

public enum ScrollOrientation {
    Vertical,
    Horizontal
}
