package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stands in for the material3 item composable that ParameterizedContent (a copy the program never runs) replays: it only has to compile. */
public final class ItemComposables {
    public static void item(Function0 onClick, ContentState state, Modifier modifier, Function2 leading, Function2 trailing, Function2 supporting, ItemShape shape,
                            long containerColor, long contentColor, long borderColor, long disabledColor, ElevationSpec elevation,
                            UiComposer composer, int changed, int changed1) {
        throw new UnsupportedOperationException("material3 item copy");
    }
}
