// Compile-only: stands in for foundation's text-field selection state that SwitchAction (the text-selection menu
// actions, a library copy the program never runs) drives; it declares what that file reads.
package unnamed;

public abstract class EditorController {
    public SelectionManager selection;
    public EditorState editor;
    public Cursor cursor;
    public Dismisser dismisser;

    public static void runDefault(EditorController controller) {
        throw new UnsupportedOperationException();
    }

    public static class Cursor {
        public int position;
    }
}
