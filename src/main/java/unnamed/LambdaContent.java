/*
 * Holds twelve values for ComposeUtilsKt.RenderScreen and replays them when invoked as a
 * two-argument function with a composer. The fields are filled from the constructor in parameter
 * order, and the variant byte selects the branch in invoke.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LambdaContent implements Function2 {
    public final byte variant;
    public final LayoutParamsModel layoutParams;
    public final TextStyleModel textStyle;
    public final PaddingModel contentPadding;
    public final ShapeModel shape;
    public final Combinable modifier;
    public final ColorsModel colors;
    public final RoutingState focusState;
    public final SemanticsModel semantics;
    public final LogsUiState onClick;
    public final UiState interactionSource;
    public final String label;
    public final TintModel tint;

    /**
     * Parameter names and field names differ, for example logsScreen is stored in onClick;
     * assignment order, not the names, decides which RenderScreen argument each value becomes.
     */
    public LambdaContent(LayoutParamsModel layoutParamsModel, TextStyleModel textStyleModel, PaddingModel paddingModel, ShapeModel shapeModel, Combinable combinable, ColorsModel colorsModel, RoutingState state, SemanticsModel semanticsOwner, LogsUiState logsScreen, UiState uiState, String versionName, TintModel showAppInfo, int i, byte variantCode) {
        this.variant = variantCode;
        this.layoutParams = layoutParamsModel;
        this.textStyle = textStyleModel;
        this.contentPadding = paddingModel;
        this.shape = shapeModel;
        this.modifier = combinable;
        this.colors = colorsModel;
        this.focusState = state;
        this.semantics = semanticsOwner;
        this.onClick = logsScreen;
        this.interactionSource = uiState;
        this.label = versionName;
        this.tint = showAppInfo;
    }

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        byte variantCode = this.variant;
        Object unit = Unit.INSTANCE;
        // Variant 0 and every other value make the same RenderScreen call, so the variant does not
        // change what is rendered.
        switch (variantCode) {
            case 0:
                // The cast throws ClassCastException if composerArg is not a UiComposer. changed
                // is checked to be an Integer and otherwise ignored, and a fixed flag word goes
                // through updateChangedFlags.
                UiComposer composer = (UiComposer) composerArg;
                ((Integer) changed).getClass();
                int flags = NetworkUtils.updateChangedFlags(196609);
                ComposeUtilsKt.RenderScreen(this.layoutParams, this.textStyle, this.contentPadding, this.shape, this.modifier, this.colors, this.focusState, this.semantics, this.onClick, this.interactionSource, this.label, this.tint, composer, flags);
                return unit;
            default:
                UiComposer composer2 = (UiComposer) composerArg;
                ((Integer) changed).getClass();
                int flags2 = NetworkUtils.updateChangedFlags(196609);
                ComposeUtilsKt.RenderScreen(this.layoutParams, this.textStyle, this.contentPadding, this.shape, this.modifier, this.colors, this.focusState, this.semantics, this.onClick, this.interactionSource, this.label, this.tint, composer2, flags2);
                return unit;
        }
    }
}
