// Stands in for androidx.compose.runtime.internal.ComposableLambdaImpl(key, tracked, block) as a root content: the
// block is the composable (Composer, changed) -> Unit itself.
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableLambda implements Function2<Composer, Integer, Unit> {
    public final int key;
    private final Function2<Object, Object, Object> block;

    @SuppressWarnings("unchecked")
    public ComposableLambda(int key, boolean tracked, Function2 block) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Unit invoke(Composer composer, Integer changed) {
        block.invoke(composer, changed);
        return Unit.INSTANCE;
    }
}
