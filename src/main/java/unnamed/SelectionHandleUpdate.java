/*
 * Calls CommonHelpers.PointerInputSurface again with the handle side, text direction and sink it
 * captured, for use as a restart callback.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart block of CommonHelpers.PointerInputSurface: the same call again, with the signature it ran with. */
public final class SelectionHandleUpdate implements Function2 {
    public final boolean isStartHandle;
    public final BidiDirection direction;
    public final UpdateSink sink;
    public final int changed;

    public SelectionHandleUpdate(boolean isStartHandle, BidiDirection direction, UpdateSink sink, int changed) {
        this.isStartHandle = isStartHandle;
        this.direction = direction;
        this.sink = sink;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The composer comes from the call, but the call's second argument is ignored; the stored
        // flags, with bit 1 set, go through updateChangedFlags instead.
        CommonHelpers.PointerInputSurface(isStartHandle, direction, sink, UiComposer.of(composer),
                androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
