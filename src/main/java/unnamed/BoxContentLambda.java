/*
 * Builds a composable content block that emits one box-style layout node around the wrapped
 * content, in two variants chosen by kind. Kind 0 starts from the empty modifier with compact
 * spacing, and every other kind starts from a weight-1 element with regular spacing; both then
 * center the content. Each call reads the changed flags and either skips to the end of its group
 * or runs the full path: start a node, create or reuse it, push the measure policy, locals, key
 * hash and modifier into it, compose the content inside it and close it.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.LayoutNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoxContentLambda implements Function2 {
    /**
     * Selects the branch in invoke: 0 for the plain box, any other value for the weighted one.
     */
    public final byte kind;
    public final Function2 outerContent;

    public BoxContentLambda(Function2 content, byte kind) {
        this.kind = kind;
        this.outerContent = content;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Function2 content = this.outerContent;
        switch (kind) {
            case 0:
                UiComposer composer = UiComposer.of(first);
                int changed = ((Number) second).intValue();
                // The second argument is false only when the low two bits of changed equal 2, so
                // changed = 2 gives false while 0, 1 or 3 give true.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    Combinable modifier = ModifierExtensions.decorate(EmptyModifier.INSTANCE, Spacing.compact).then(new AlignmentModifier(Alignment.Companion.getCenter()));
                    MeasurePolicy measurePolicy = BoxPolicies.measurePolicy(Alignment.Companion.getTopStart(), false);
                    int keyHash = NetworkUtils.compositeKeyHash(composer);
                    ComponentScope locals = composer.currentLocalMap();
                    Combinable materialized = ComposeHelpers.materializeModifier(composer, modifier);
                    LayoutNode.Companion.getClass();
                    composer.startNode();
                    // A node is created while the composer is inserting, as on the first
                    // composition of this spot, and otherwise the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode();
                    } else {
                        composer.useNode();
                    }
                    Updater.set(ScrollKey.SET_MEASURE_POLICY, composer, measurePolicy);
                    Updater.set(ScrollKey.SET_RESOLVED_LOCALS, composer, locals);
                    NodeSetter keyHashSetter = ScrollKey.SET_COMPOSITE_KEY_HASH;
                    // The key hash is written only on insertion or when it differs from the
                    // remembered value, so an unchanged hash causes no node update.
                    if (composer.inserting || !ComposeUtilsKt.objectsEqual(composer.rememberedValue(), keyHash)) {
                        NodeUpdates.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
                    }
                    Updater.set(ScrollKey.SET_MODIFIER, composer, materialized);
                    // The content runs after startNode and before endNode, so whatever it emits
                    // becomes children of this node; it receives 0 as its changed flags.
                    content.invoke(composer.composer, 0);
                    composer.endNode(true);
                } else {
                    // When execution is not needed, the whole group, including the content, is
                    // skipped and the existing node stays as it was.
                    composer.skipToGroupEnd();
                }
                return unit;
            default:
                UiComposer weightComposer = UiComposer.of(first);
                int weightChanged = ((Number) second).intValue();
                if (weightComposer.shouldExecute(weightChanged & 1, (weightChanged & 3) != 2)) {
                    // Same steps as kind 0, except the modifier chain starts from a weight element
                    // of 1.0 with its second flag false and uses regular spacing.
                    Combinable weightModifier = ModifierExtensions.decorate(new WeightElement(1.0f, false), Spacing.regular).then(new AlignmentModifier(Alignment.Companion.getCenter()));
                    MeasurePolicy weightPolicy = BoxPolicies.measurePolicy(Alignment.Companion.getTopStart(), false);
                    int weightKeyHash = NetworkUtils.compositeKeyHash(weightComposer);
                    ComponentScope weightLocals = weightComposer.currentLocalMap();
                    Combinable weightMaterialized = ComposeHelpers.materializeModifier(weightComposer, weightModifier);
                    LayoutNode.Companion.getClass();
                    weightComposer.startNode();
                    if (weightComposer.inserting) {
                        weightComposer.createNode();
                    } else {
                        weightComposer.useNode();
                    }
                    Updater.set(ScrollKey.SET_MEASURE_POLICY, weightComposer, weightPolicy);
                    Updater.set(ScrollKey.SET_RESOLVED_LOCALS, weightComposer, weightLocals);
                    NodeSetter weightKeyHashSetter = ScrollKey.SET_COMPOSITE_KEY_HASH;
                    if (weightComposer.inserting || !ComposeUtilsKt.objectsEqual(weightComposer.rememberedValue(), weightKeyHash)) {
                        NodeUpdates.applyKeyHash(weightKeyHash, weightComposer, weightKeyHash, weightKeyHashSetter);
                    }
                    Updater.set(ScrollKey.SET_MODIFIER, weightComposer, weightMaterialized);
                    content.invoke(weightComposer.composer, 0);
                    weightComposer.endNode(true);
                } else {
                    weightComposer.skipToGroupEnd();
                }
                return unit;
        }
    }
}
