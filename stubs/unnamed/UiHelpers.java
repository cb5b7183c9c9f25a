// Stands in for Compose calls StartupSuspendLambda's library variants (5, 12) make under this name:
// Animatable.animateTo (with the current velocity) and TextFieldValue's selected text / text before and after the
// selection (as AnnotatedString).
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class UiHelpers {
    private UiHelpers() {
    }

    public static Object animateTo(Object animatable, float target, Object spec, Function1 block, Object continuation) {
        Animatable anim = (Animatable) animatable;
        return anim.animateTo(target, (AnimationSpec) spec, anim.getVelocity(), block, (Continuation) continuation);
    }

    public static AnnotatedString selectedText(SelectionValue value) {
        String text = value.getText().getContent();
        int start = (int) (value.getSelection() >> 32);
        int end = (int) value.getSelection();
        return new AnnotatedString(text.substring(Math.min(start, end), Math.max(start, end)), java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }

    public static AnnotatedString textBeforeSelection(SelectionValue value, int maxChars) {
        String text = value.getText().getContent();
        int start = Math.min((int) (value.getSelection() >> 32), (int) value.getSelection());
        return new AnnotatedString(text.substring(Math.max(0, start - maxChars), start), java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }

    public static AnnotatedString textAfterSelection(SelectionValue value, int maxChars) {
        String text = value.getText().getContent();
        int end = Math.max((int) (value.getSelection() >> 32), (int) value.getSelection());
        return new AnnotatedString(text.substring(end, Math.min(text.length(), end + maxChars)), java.util.Collections.emptyList(), java.util.Collections.emptyList());
    }

    /** Compose's MotionDurationScale of a context (1 when it has none). */
    public static float durationScale(kotlin.coroutines.CoroutineContext context) {
        androidx.compose.ui.MotionDurationScale scale = context.get(androidx.compose.ui.MotionDurationScale.Key);
        return scale == null ? 1f : scale.getScaleFactor();
    }
}
