/*
 * A pointer input handler whose body is picked by classId. Kind 0 runs an UpdateDownloader block
 * over the pointer scope, built from an UpdateRequest and an UpdateSink, through
 * ScopeUtils.runScoped. Every other kind awaits gestures with a FlowProcessingLambda built from a
 * SourceFlow and a FlowTransform. primary and secondary must hold the types that the chosen kind
 * casts them to.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class SuspendingPointerHandler implements PointerInputEventHandler {
    public final byte classId;
    public final Object primary;
    public final Object secondary;

    public SuspendingPointerHandler(Object primary, Object secondary, byte classId) {
        this.classId = classId;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // androidx.compose.ui.input.pointer.PointerInputEventHandler
    public final Object invoke(PointerInputScope pointerInputScope, Continuation continuation) {
        byte classId = this.classId;
        Object secondary = this.secondary;
        Object primary = this.primary;
        Object result;
        switch (classId) {
            case 0:
                UpdateRequest updateRequest = (UpdateRequest) primary;
                result = ScopeUtils.runScoped(new UpdateDownloader(pointerInputScope, updateRequest, (UpdateSink) secondary, null, (byte) 1), continuation);
                // A suspended call returns the COROUTINE_SUSPENDED marker, which is passed up
                // unchanged so the caller resumes later; any finished result becomes Unit.
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                break;
            default:
                SourceFlow sourceFlow = (SourceFlow) primary;
                result = SharedUtils.awaitGestures(pointerInputScope, new FlowProcessingLambda(sourceFlow, (FlowTransform) secondary, null, (byte) 2), continuation);
                if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    result = Unit.INSTANCE;
                }
                break;
        }
        return result;
    }
}
