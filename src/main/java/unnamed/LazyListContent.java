/*
 * A composable body, called with a composer and change flags, that lays out a single text area
 * with a selection. It sizes the area from a dp state and can limit it to a range of lines. It
 * picks a vertical or horizontal scroll layout from the scroller's orientation, then renders a
 * FieldLayout whose content lambda receives most of the captured fields. The scroller's
 * previousSelection is read and then overwritten on every run that executes, so it carries the
 * last selection from one recomposition to the next. Each captured value is fixed at construction,
 * and only the states read inside invoke change between runs.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class LazyListContent implements Function2 {
    public final FieldTextStyle density;
    public final LayoutState layoutState;
    public final boolean reverseLayout;
    public final int maxLines;
    public final boolean enabled;
    public final ScrollerPosition lazyState;
    public final LazyLayoutInfo layoutInfo;
    public final TextTransformation arrangement;
    public final Modifier modifier;
    public final Modifier contentModifier;
    public final Modifier overscrollModifier;
    public final Modifier scrollModifier;
    public final ViewRequester overscrollEffect;
    public final LazyListStateHolder itemScope;
    public final boolean reverseScroll;
    public final AlignmentSpec contentAlignment;
    public final CoroutineScope itemProvider;
    public final ActionConfig itemScopeHolder;
    public final ResultCallback itemKey;
    public final MeasureHandle itemState;

    /**
     * reverseLayout arrives as an int and is stored as true for any nonzero value; invoke only
     * uses it to choose a minimum of 1 or 0 lines.
     */
    public LazyListContent(FieldTextStyle density, LayoutState layoutState, int reverseLayout, int maxLines, boolean enabled, ScrollerPosition lazyState, LazyLayoutInfo layoutInfo, TextTransformation arrangement, Modifier modifier, Modifier contentModifier, Modifier overscrollModifier, Modifier scrollModifier, ViewRequester overscrollEffect, LazyListStateHolder itemScope, boolean reverseScroll, AlignmentSpec contentAlignment, CoroutineScope itemProvider, ActionConfig itemScopeHolder, ResultCallback itemKey, MeasureHandle itemState) {
        this.density = density;
        this.layoutState = layoutState;
        this.reverseLayout = reverseLayout != 0;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.lazyState = lazyState;
        this.layoutInfo = layoutInfo;
        this.arrangement = arrangement;
        this.modifier = modifier;
        this.contentModifier = contentModifier;
        this.overscrollModifier = overscrollModifier;
        this.scrollModifier = scrollModifier;
        this.overscrollEffect = overscrollEffect;
        this.itemScope = itemScope;
        this.reverseScroll = reverseScroll;
        this.contentAlignment = contentAlignment;
        this.itemProvider = itemProvider;
        this.itemScopeHolder = itemScopeHolder;
        this.itemKey = itemKey;
        this.itemState = itemState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        LazyLayoutInfo layoutInfo = this.layoutInfo;
        long selection = layoutInfo.selection;
        ComposeContext composer = (ComposeContext) obj;
        int changed = (Integer) obj2;
        // The low bits of changed decide through shouldExecute whether this group runs; when it
        // does not, skipToGroupEnd keeps the output of the previous composition.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            LayoutState layoutState = this.layoutState;
            float f = ((DpValue) layoutState.state.getValue()).value;
            // The second bound equals f except when f is 0, where NaN is passed instead; for
            // example 24 gives (24, 24) and 0 gives (0, NaN).
            float f2 = DpValue.areEqual(f, 0.0F) ? Float.NaN : f;
            Modifier sizeInRange = SizeModifiers.sizeInRange(EmptyModifier.INSTANCE, f, f2);
            int minLines = this.reverseLayout ? 1 : 0;
            int maxLines = this.maxLines;
            LineLimits.validateMinMaxLines(minLines, maxLines);
            FieldTextStyle textStyle = this.density;
            // The line-height element is skipped only when disabled or when the limits are exactly
            // (1, Integer.MAX_VALUE); with reverseLayout false, minLines is 0, so the element is
            // added whenever enabled is true.
            if ((minLines != 1 || maxLines != Integer.MAX_VALUE) && enabled) {
                sizeInRange = sizeInRange.then(new HeightInLinesElement(textStyle, minLines, maxLines));
            }
            // The LayoutKey is rebuilt only when layoutState changed or nothing was remembered
            // yet; otherwise the same Function0 instance reaches the scroll layout across
            // recompositions.
            boolean stateChanged = composer.changed(layoutState);
            Object rememberedValue = composer.rememberedValue();
            if (stateChanged || rememberedValue == RememberSlot.EMPTY) {
                rememberedValue = new LayoutKey(layoutState, (byte) 10);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            ScrollerPosition scrollerPosition = this.lazyState;
            ScrollOrientation orientation = (ScrollOrientation) scrollerPosition.orientationState.getValue();
            // Follow the selection edge that moved; if neither did, the smaller offset
            int offsetToFollow = (int) (selection >> 32);
            long previousSelection = scrollerPosition.previousSelection;
            // Example: previous halves (3, 5) and new halves (3, 8) have equal upper halves and
            // different lower halves, so 8 is followed; if the new halves are (3, 5) again, both
            // match and TextRangeUtil.min decides.
            if (offsetToFollow == (int) (previousSelection >> 32)) {
                offsetToFollow = (int) (selection & 0xffffffffL);
                if (offsetToFollow == (int) (0xffffffffL & previousSelection)) {
                    offsetToFollow = TextRangeUtil.min(selection);
                }
            }
            // This store must come after the comparison above, so that the next run compares
            // against this run's selection; storing it first would make both halves always match.
            scrollerPosition.previousSelection = selection;
            StyledText text = layoutInfo.text;
            TransformedContent transformed = TextFieldModifiers.filterWithValidation(arrangement, text);
            int ordinal = orientation.ordinal();
            Modifier scrollLayout;
            // Ordinal 0 picks the vertical layout and 1 the horizontal one; any other ordinal goes
            // to WhenBranches.noMatch, and invoke then returns null instead of Unit.
            if (ordinal != 0) {
                if (ordinal != 1) {
                    WhenBranches.noMatch();
                    return null;
                }
                scrollLayout = new HorizontalScrollLayout(scrollerPosition, offsetToFollow, transformed, function0);
            } else {
                scrollLayout = new VerticalScrollLayout(scrollerPosition, offsetToFollow, transformed, function0);
            }
            // Modifier order matters here: the sized modifier is wrapped by withLayer and
            // clipToBounds, followed by the scroll layout, the caller's modifier and
            // contentModifier, a minimum size from textStyle, and the overscroll and scroll
            // modifiers last.
            Modifier then = TextFieldModifiers.clipToBounds(GraphicsModifiers.withLayer(sizeInRange)).then(scrollLayout).then(modifier).then(this.contentModifier).then(new MinSizeModifier(textStyle)).then(overscrollModifier).then(scrollModifier);
            ViewRequester requester = this.overscrollEffect;
            // The same requester serves the outer bringIntoViewRequester modifier and the
            // TextFieldContent lambda, which is remembered through ComposableLambdas under a fixed
            // key.
            FieldLayout.render(RequesterModifiers.bringIntoViewRequester(then, requester), ComposableLambdas.remember(1412697320, new TextFieldContent(itemScope, layoutState, reverseScroll, contentAlignment, itemProvider, itemScopeHolder, layoutInfo, itemKey, itemState, requester, maxLines), composer), composer, 48);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
