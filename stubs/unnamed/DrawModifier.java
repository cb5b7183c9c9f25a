// Compile-only: stands in for Compose UI's DrawModifierNode in RippleIndicationNode (a library copy no job reaches).
package unnamed;

public interface DrawModifier {
    void draw(Task contentScope);
}
