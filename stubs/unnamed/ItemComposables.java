package unnamed;

import androidx.compose.ui.Modifier;

/** Stands in for the material3 item composable that ParameterizedContent (a copy no job reaches) replays: it only has to compile. */
public final class ItemComposables {
    public static void item(pf0 onClick, ContentState state, Modifier modifier, eg0 leading, eg0 trailing, eg0 supporting, ItemShape shape,
                            long containerColor, long contentColor, long borderColor, long disabledColor, ElevationSpec elevation,
                            UiComposer composer, int changed, int changed1) {
        throw new UnsupportedOperationException("material3 item copy");
    }
}
