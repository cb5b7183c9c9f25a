// Compile-only: stands in for foundation's SelectionHandleAnchor in SelectionHandleInfo, a library copy the program never runs.
package unnamed;

public enum SelectionAnchor {
    Left, Middle, Right
}
