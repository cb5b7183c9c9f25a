// Compile-only: part of foundation's CoreTextField copy LazyListContent (its decoration body, never run)
// remembers: a lambda over the layout state (kind 10); its body is not part of this program.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class LayoutKey implements Function0 {
    public final LayoutState state;
    public final byte kind;

    public LayoutKey(LayoutState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return null;
    }
}
