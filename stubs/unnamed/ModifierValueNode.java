// Compile-only: the Modifier.Node ModifierValueElement creates (a library copy no job reaches).
package unnamed;

public class ModifierValueNode extends NodeBase {
    public ModifierValue modifierValue;
}
