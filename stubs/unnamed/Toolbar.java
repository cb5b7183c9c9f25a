// Compile-only: stands in for Compose UI's TextToolbar in SwitchAction (a library copy no job reaches).
package unnamed;

public interface Toolbar {
}
