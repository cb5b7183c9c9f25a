// Compile-only: a lambda over its owner (kind 9: MatchGroups' index -> group(index)) that the program never runs.
package unnamed;

public final class OwnerLambda implements ActionConfig {
    public final Object owner;
    public final byte kind;

    public OwnerLambda(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        throw new UnsupportedOperationException("compile-only role");
    }
}
