// Compile-only: stands in for foundation's text-field state in SwitchAction (a library copy the program never runs).
package unnamed;

public abstract class EditorState {
    public EditorHost host;
    public Toolbar toolbar;

    public abstract boolean isToolbarShown();
}
