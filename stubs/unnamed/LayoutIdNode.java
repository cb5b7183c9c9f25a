// Compile-only: stands in for Compose UI's LayoutIdModifier node that LayoutIdElement creates (a library copy the program never
// runs).
package unnamed;

public class LayoutIdNode extends NodeBase {
    public String layoutId;
}
