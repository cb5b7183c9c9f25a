// Compile-only: stands in for the pointer-input block foundation runs for a selection handle's drag observer
// (detectDownAndDragGesturesWithObserver); a library copy the program never runs, so it handles no events.
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;

public final class DragPointerHandler implements PointerInputEventHandler {
    public final DragObserver observer;
    public final byte kind;

    public DragPointerHandler(DragObserver observer, byte kind) {
        this.observer = observer;
        this.kind = kind;
    }

    @Override
    public Object invoke(PointerInputScope scope, Continuation continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
