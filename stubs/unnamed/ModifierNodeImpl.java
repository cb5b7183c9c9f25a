// Compile-only: the Modifier.Node NodeElement creates (a library copy the program never runs); it declares what that file sets.
package unnamed;

public class ModifierNodeImpl extends NodeBase {
    public boolean isOnCancel;
    public ActionConfig onClick;
}
