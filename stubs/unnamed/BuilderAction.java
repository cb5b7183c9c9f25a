// Compile-only: the descriptor builder lambda of kotlinx.serialization's JsonElementSerializer (kind 23), which the program never
// runs; it adds no elements.
package unnamed;

public final class BuilderAction implements ActionConfig {
    public final byte kind;

    public BuilderAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object builder) {
        return kotlin.Unit.INSTANCE;
    }
}
