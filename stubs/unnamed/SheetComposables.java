package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Stands in for material3's ModalBottomSheet internals (scrim, sheet) that the bottom-sheet copy, which the program never runs, calls. */
public final class SheetComposables {
    public static void drawScrim(long color, Function0 onDismiss, boolean visible, UiComposer composer, int changed) {
        // This throws instead of drawing anything, unlike material3's scrim and sheet, which
        // compose into the given composer.
        throw new UnsupportedOperationException("material3 ModalBottomSheet copy");
    }

    public static void drawSheet(LayoutModifier modifier, TextTheme state, Function0 onDismiss, ActionConfig predictiveBack, SheetDefaults defaults,
                                 SliderHolder sheetState, float elevation, boolean enabled, OutlineShape shape, long containerColor,
                                 long contentColor, float tonalElevation, Function2 dragHandle, Function2 content, StyleSpec properties,
                                 UiComposer composer, int changed) {
        throw new UnsupportedOperationException("material3 ModalBottomSheet copy");
    }
}
