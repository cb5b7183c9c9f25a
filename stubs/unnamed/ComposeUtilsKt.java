package unnamed;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stands in for Compose UI's ComposeUiNode companion: the node constructor and the node property setters. */
public final class ComposeUtilsKt {
    public static final Function0 constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2 setCompositionLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2 setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    public static final Function2 setModifier = ComposeUiNode.Companion.getSetModifier();

    // Intrinsics.areEqual under the name the code uses.
    public static boolean objectsEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    public static boolean areEqual(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }

    // Intrinsics.throwUninitializedPropertyAccessException (a lateinit property read before it was set).
    public static void throwUninitializedProperty(String name) {
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    // foundation's Modifier.background(color, shape) (a packed Color), chained with then: a Combinable's then gives a
    // Combinable back, so the result has the receiver's type.
    @SuppressWarnings("unchecked")
    public static <T extends androidx.compose.ui.Modifier> T background(T modifier, long color, androidx.compose.ui.graphics.Shape shape) {
        return (T) modifier.then(ComposeBridges.background(androidx.compose.ui.Modifier.Companion, color, shape));
    }

    /** Intrinsics.compare(int, int). */
    public static int compareInts(int first, int second) {
        return kotlin.jvm.internal.Intrinsics.compare(first, second);
    }

    /**
     * Compile-only: the screen LambdaContent's restart lambda (never run) replays, with 12 arguments (guessed to
     * be the root screen); it is not part of this program.
     */
    public static void RenderScreen(Object layoutParams, Object textStyle, Object contentPadding, Object shape, Object modifier,
            Object colors, Object routingState, Object semantics, Object logsState, Object uiState, String versionName,
            Object tint, UiComposer composer, int changed) {
    }
}
