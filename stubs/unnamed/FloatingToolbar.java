// Compile-only: stands in for Compose UI's AndroidTextToolbar (hide) in SwitchAction (a library copy the program never runs).
package unnamed;

public abstract class FloatingToolbar implements Toolbar {
    public abstract void hide();
}
