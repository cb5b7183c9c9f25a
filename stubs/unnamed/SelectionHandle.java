// Compile-only: stands in for foundation's text Handle (which selection handle) in SelectionHandleInfo, a library
// copy the program never runs.
package unnamed;

public enum SelectionHandle {
    Cursor, SelectionStart, SelectionEnd
}
