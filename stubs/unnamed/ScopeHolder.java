package unnamed;

import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stands in for Compose runtime's ScopeUpdateScope: the code writes the restart block into a field (`block` or
 * `updateBlock`) instead of calling updateScope; the scope reads the field when it recomposes and hands the block the
 * real composer.
 */
public final class ScopeHolder {
    public Object block;
    public Object updateBlock;

    public ScopeHolder(ScopeUpdateScope scope) {
        scope.updateScope(new Function2<Object, Object, Unit>() {
            @Override
            public Unit invoke(Object composer, Object changed) {
                ((Function2) (updateBlock != null ? updateBlock : block)).invoke(composer, changed);
                return Unit.INSTANCE;
            }
        });
    }

    /** The holder of a restart scope, or null when the group has none. */
    public static ScopeHolder of(ScopeUpdateScope scope) {
        return scope == null ? null : new ScopeHolder(scope);
    }
}
