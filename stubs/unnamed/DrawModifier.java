// Compile-only: stands in for Compose UI's DrawModifierNode in RippleIndicationNode (a library copy the program never runs).
package unnamed;

public interface DrawModifier {
    void draw(Task contentScope);
}
