// Compile-only: stands in for foundation's SelectionHandleAnchor in SelectionHandleInfo, a library copy no job reaches.
package unnamed;

public enum SelectionAnchor {
    Left, Middle, Right
}
