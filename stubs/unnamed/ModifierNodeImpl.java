// Compile-only: the Modifier.Node NodeElement creates (a library copy no job reaches); it declares what that file sets.
package unnamed;

public class ModifierNodeImpl extends NodeBase {
    public boolean isOnCancel;
    public ActionConfig onClick;
}
