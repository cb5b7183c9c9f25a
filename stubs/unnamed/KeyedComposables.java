package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

/** Stands in for material3's Text(text, modifier, color, onTextLayout, style) as KeyedLambdaContent replays it. */
public final class KeyedComposables {
    public static void content(String label, Modifier modifier, ContentStyle style, long color, Function1 onTextLayout, UiComposer composer, int changed) {
        ComposeBridges.labelText(label, modifier, style == null ? null : style.style, color, onTextLayout, composer.composer, 0);
    }
}
