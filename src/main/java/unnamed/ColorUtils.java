package unnamed;

import androidx.compose.foundation.layout.Arrangement;

/** foundation's arrangements and padding modifiers, on the code's Combinable modifiers, and packed colors. */
public final class ColorUtils {
    public static final Arrangement.Horizontal START_ARRANGEMENT = Arrangement.INSTANCE.getStart();
    public static final Arrangement.Vertical TOP_ARRANGEMENT = Arrangement.INSTANCE.getTop();

    public static Combinable padding(Combinable modifier, float all) {
        return ModifierHandle.of(ComposeBridges.padding(modifier, all));
    }

    public static Combinable padding(Combinable modifier, float horizontal, float vertical) {
        return ModifierHandle.of(ComposeBridges.padding(modifier, horizontal, vertical));
    }

    /** Default bits 1, 2, 4, 8 count start, top, end, bottom (0 when defaulted). */
    public static Combinable padding(Combinable modifier, float start, float top, float end, float bottom, int defaults) {
        return ModifierHandle.of(ComposeBridges.padding(modifier, (defaults & 1) != 0 ? 0 : start, (defaults & 2) != 0 ? 0 : top,
                (defaults & 4) != 0 ? 0 : end, (defaults & 8) != 0 ? 0 : bottom));
    }

    /** padding(horizontal = 0, vertical = 0); default bit 1 counts horizontal, 2 vertical. */
    public static Combinable symmetricPadding(Combinable modifier, float horizontal, float vertical, int defaults) {
        return ModifierHandle.of(ComposeBridges.padding(modifier, (defaults & 1) != 0 ? 0.0f : horizontal, (defaults & 2) != 0 ? 0.0f : vertical));
    }

    /** ScreenLambda kind 0's library copy, which the program never runs: it only has to compile. */
    public static void scrollContainer(ControllerState state, Combinable modifier, kotlin.jvm.functions.Function2 onEvent, UiComposer composer, int changed) {
    }

    /** A packed Compose Color from 0xAARRGGBB. */
    public static long argb(long argb) {
        return DrawHelpers.argb(argb);
    }

    /** The name ActionHandler's flag painters use for argb (a packed Compose Color from 0xAARRGGBB). */
    public static long toColor(long argb) {
        return argb(argb);
    }

    /** Color.toArgb() of a packed Color value. */
    public static int toColorInt(long color) {
        return ComposeBridges.toArgb(color);
    }

    /**
     * foundation's SelectionHandle(offsetProvider, isStartHandle, direction, handlesCrossed, minTouchTargetSize,
     * lineHeight, modifier): a library copy (CommonHelpers.PointerInputSurface) that the program never runs; it only has to
     * compile (the real one is internal to foundation), so it draws nothing.
     */
    public static void SelectionHandle(OffsetProvider offsetProvider, boolean isStartHandle, BidiDirection direction, boolean handlesCrossed,
                                       long minTouchTargetSize, float lineHeight, androidx.compose.ui.Modifier modifier, UiComposer composer, int changed) {
    }

    /** Compile-only: the connection widget BoundCall's restart lambda (never run) replays; not part of this program. */
    public static void Content(Tunnel tunnel, boolean flag, DeepLinkConfig config, boolean enabled, long color, float ratio,
                               Combinable modifier, UiComposer composer, int changed) {
    }
}
