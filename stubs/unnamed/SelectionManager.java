// Compile-only: stands in for foundation's TextFieldSelectionManager in SwitchAction (a library copy the program never runs).
package unnamed;

public abstract class SelectionManager {
    public abstract void copy(boolean cancelSelection);

    public abstract void cut(boolean cancelSelection);

    public abstract void paste();

    public abstract void selectAll();
}
