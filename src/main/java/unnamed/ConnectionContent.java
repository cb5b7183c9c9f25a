/*
 * Composable body that lays out a full-size box holding a scrim and a sheet. On each pass, invoke
 * either skips or emits the box node. When it emits, it sets the node's measure policy, locals,
 * key hash and modifier, then draws the scrim and the sheet from the stored fields. The scrim is
 * shown whenever the sheet's drag state is anything other than Hidden.
 */
package unnamed;

import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ConnectionContent implements Function2 {
    public final long timeMillis;
    public final Function0 content;
    /**
     * Only its drag state is read here, to decide whether the scrim shows; the object itself is
     * passed on to drawSheet.
     */
    public final SliderHolder colors;
    public final InheritModeKey shapes;
    public final LayoutModifier modifier;
    public final TextTheme typography;
    public final ActionConfig padding;
    public final float elevation;
    public final boolean enabled;
    public final OutlineShape border;
    public final long startOffset;
    public final long endOffset;
    public final Function2 leadingIcon;
    public final Function2 trailingIcon;
    public final StyleSpec textStyle;

    public ConnectionContent(long timeMillis, Function0 content, SliderHolder colors, InheritModeKey shapes,
            LayoutModifier modifier, TextTheme typography, ActionConfig padding, float elevation, boolean enabled,
            OutlineShape border, long startOffset, long endOffset, Function2 leadingIcon, Function2 trailingIcon,
            StyleSpec textStyle) {
        this.timeMillis = timeMillis;
        this.content = content;
        this.colors = colors;
        this.shapes = shapes;
        this.modifier = modifier;
        this.typography = typography;
        this.padding = padding;
        this.elevation = elevation;
        this.enabled = enabled;
        this.border = border;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.leadingIcon = leadingIcon;
        this.trailingIcon = trailingIcon;
        this.textStyle = textStyle;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        UiComposer composer = UiComposer.of(composerArg);
        int changed = ((Number) changedArg).intValue();
        boolean visible = false;
        // The composer decides from the low bits of changed whether the body must run; when it
        // need not, skipToGroupEnd keeps the composition in step.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            UiModifier sized = RuntimeChecks.chain(SizeModifiers.FULL, RuntimeChecks.FILL);
            // The semantics block is created once and remembered. EMPTY marks a slot with nothing
            // stored yet, so later passes reuse the same instance.
            Object semanticsBlock = composer.rememberedValue();
            if (semanticsBlock == ComposerKeys.EMPTY) {
                semanticsBlock = new SharedLambda((byte) 13);
                composer.updateRememberedValue(semanticsBlock);
            }
            UiModifier withSemantics = SemanticsModifiers.semantics(sized, false, (ActionConfig) semanticsBlock);
            MeasurePolicy policy = BoxPolicies.measurePolicy(SharedInstances.TOP_START, false);
            int keyHash = CoreUtils.compositeKeyHash(composer);
            ComponentScope locals = composer.currentLocalMap();
            Combinable materialized = ComposeHelpers.materializeModifier(composer, withSemantics);
            ComposeNodes.Companion.getClass();
            composer.startReusableNode();
            // A new node is created while inserting, on the first composition, and the existing
            // node is reused on recomposition.
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(ScrollKey.SET_MEASURE_POLICY, composer, policy);
            Updater.set(ScrollKey.SET_RESOLVED_LOCALS, composer, locals);
            NodeSetter setKeyHash = ScrollKey.SET_COMPOSITE_KEY_HASH;
            // The key hash is written only when inserting or when the remembered hash differs,
            // avoiding a needless node update.
            if (composer.inserting || !RuntimeChecks.areEqual(composer.rememberedValue(), keyHash)) {
                NodeUpdates.applyKeyHash(keyHash, composer, keyHash, setKeyHash);
            }
            Updater.set(ScrollKey.SET_MODIFIER, composer, materialized);
            SliderHolder colors = this.colors;
            // True for every sheet state except Hidden.
            boolean sheetVisible = (SheetVisibility) colors.dragState.currentValue.getValue() != SheetVisibility.Hidden
                    ? true : visible;
            shapes.getClass();
            long timeMillis = this.timeMillis;
            Function0 content = this.content;
            SheetComposables.drawScrim(timeMillis, content, sheetVisible, composer, 0);
            SheetComposables.drawSheet(modifier, typography, content, padding, SheetDefaults.DEFAULT, colors,
                    this.elevation, enabled, this.border, this.startOffset, endOffset, 0.0F, leadingIcon,
                    trailingIcon, textStyle, composer, 70);
            // Closes the node opened by startReusableNode; the two calls must stay paired.
            composer.endNode(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
