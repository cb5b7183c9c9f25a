// Library calls that library copies the program never runs make under one outlined name: Compose UI's currentValueOf
// (ClickableIndicationAction; compile-only, as its node is a stand-in), foundation's awaitEachGesture
// (SuspendingPointerHandler) and Ktor's HttpResponse.contentLength() (EncodedChannelNode; compile-only).
package unnamed;

import androidx.compose.foundation.gestures.ForEachGestureKt;
import androidx.compose.ui.input.pointer.PointerInputScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SharedUtils {
    private SharedUtils() {
    }

    public static Object currentValueOf(Object node, androidx.compose.runtime.CompositionLocal local) {
        throw new UnsupportedOperationException();
    }

    @SuppressWarnings("unchecked")
    public static Object awaitGestures(PointerInputScope scope, Function2 block, Continuation continuation) {
        return ForEachGestureKt.awaitEachGesture(scope, block, continuation);
    }

    public static Long contentLengthOf(RoutingRulesLoader response) {
        throw new UnsupportedOperationException();
    }
}
