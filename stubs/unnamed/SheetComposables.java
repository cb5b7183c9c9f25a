package unnamed;

/** Stands in for material3's ModalBottomSheet internals (scrim, sheet) that the bottom-sheet copy, which no job reaches, calls. */
public final class SheetComposables {
    public static void drawScrim(long color, Func0 onDismiss, boolean visible, UiComposer composer, int changed) {
        throw new UnsupportedOperationException("material3 ModalBottomSheet copy");
    }

    public static void drawSheet(LayoutModifier modifier, TextTheme state, Func0 onDismiss, ActionConfig predictiveBack, SheetDefaults defaults,
                                 SliderHolder sheetState, float elevation, boolean enabled, OutlineShape shape, long containerColor,
                                 long contentColor, float tonalElevation, Func2 dragHandle, Func2 content, StyleSpec properties,
                                 UiComposer composer, int changed) {
        throw new UnsupportedOperationException("material3 ModalBottomSheet copy");
    }
}
