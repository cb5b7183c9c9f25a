// Compile-only: stands in for foundation's text-field state in SwitchAction (a library copy no job reaches).
package unnamed;

public abstract class EditorState {
    public EditorHost host;
    public Toolbar toolbar;

    public abstract boolean isToolbarShown();
}
