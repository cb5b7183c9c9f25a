// Compile-only: the Modifier.Node ModifierValueElement creates (a library copy the program never runs).
package unnamed;

public class ModifierValueNode extends NodeBase {
    public ModifierValue modifierValue;
}
