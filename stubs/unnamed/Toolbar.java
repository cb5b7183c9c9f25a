// Compile-only: stands in for Compose UI's TextToolbar in SwitchAction (a library copy the program never runs).
package unnamed;

public interface Toolbar {
}
