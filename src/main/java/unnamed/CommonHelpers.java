/*
 * Collects stateless static helpers that share no fields, plus three abstract EventCallback
 * methods left to subclasses. Quote-aware text scanning rests on indexOfUnquoted, which masks
 * escaped quotes through replaceEscapedQuotes before the hash-splitting helpers cut the text. Two
 * composables follow the composer's protocol: open a restart group, record a change bit per
 * parameter, run or skip the body, then store a restart block. buildRouteRulesJson parses geo
 * lists, filters the route config's rules and inlines rule sets through the recursive
 * expandRuleSets. The remaining helpers build serial descriptors, convert text units to pixels and
 * add Android spans.
 */
package unnamed;

import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public abstract class CommonHelpers implements EventCallback {
    /**
     * Removes every whitespace character, not only leading ones, before the prefix test, so "\n[
     * {" is checked as "[{". A null text throws at getClass.
     */
    public static final boolean startsWithBrackets(String text) {
        text.getClass();
        StringBuilder nonWhitespace = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char current = text.charAt(i);
            if (!CharsKt.isWhitespace(current)) {
                nonWhitespace.append(current);
            }
        }
        return TextUtilsKt.startsWith(nonWhitespace.toString(), "[{", false);
    }

    /**
     * Builds a copy of message through newBuilder whose body is replaced by an
     * UnreadableResponseBody carrying only the original content type and length. body() is
     * dereferenced directly, so a null body throws NullPointerException.
     */
    public static final okhttp3.Response copyWithLimits(okhttp3.Response message) {
        message.getClass();
        okhttp3.Response.Builder builder = message.newBuilder();
        okhttp3.ResponseBody body = message.body();
        builder.body(new okhttp3.internal.UnreadableResponseBody(body.contentType(), body.contentLength()));
        return builder.build();
    }

    /**
     * Returns the text before the first '#' outside quotes, or the whole string when there is
     * none; literalSingleQuotes is passed on to the quote handling.
     */
    public static final String substringBeforeHash(String text, boolean literalSingleQuotes) {
        // Example with literalSingleQuotes false: in "a 'b#c' # d" the '#' inside single quotes is
        // skipped and the result is "a 'b#c' " with its trailing space kept, since nothing is
        // trimmed here.
        int hashIndex = indexOfUnquoted(text, literalSingleQuotes, '#', 0);
        if (hashIndex == -1) {
            return text;
        }
        String head = text.substring(0, hashIndex);
        return head;
    }

    public static final String substringAfterHash(String text) {
        text.getClass();
        // literalSingleQuotes is always true here. Example: "x = 1 # note " has its '#' at index
        // 6, drop(7) leaves " note ", and trimming gives "note".
        int hashIndex = indexOfUnquoted(text, true, '#', 0);
        if (hashIndex == -1) {
            return "";
        }
        return StringUtils.trim(StringUtils.drop(hashIndex + 1, text)).toString();
    }

    /**
     * The delimiter is removed only when text both starts and ends with it; then, if everything
     * after the first newline is spaces or nothing, the text is cut just after that newline.
     * Example with delimiter "|": "|ab\n  |" becomes "ab\n  " and then "ab\n", while "|a\nb|"
     * stays "a\nb".
     */
    public static final String stripDelimitedLine(String text, String delimiter) {
        if (TextUtilsKt.startsWith(text, delimiter, false) && TextUtilsKt.endsWith(text, delimiter, false)) {
            text = StringUtils.removeSuffix(StringUtils.removePrefix(text, delimiter), delimiter);
            int newlineIndex = StringUtils.indexOf(text, '\n', 0, 6);
            if (newlineIndex != -1) {
                String afterNewline = text.substring(newlineIndex + 1);
                for (int i = 0; i < afterNewline.length(); i++) {
                    // Only the space character counts here; a tab or a second newline after the
                    // first newline keeps the whole stripped text.
                    if (afterNewline.charAt(i) != ' ') {
                        return text;
                    }
                }
                text = text.substring(0, newlineIndex + 1);
            }
        }
        return text;
    }

    /**
     * Both ends must match for anything to be removed: "<a" with prefix "<" and suffix ">" is
     * returned as is.
     */
    public static final String removePrefixAndSuffix(String text, String prefix, String suffix) {
        return TextUtilsKt.startsWith(text, prefix, false) && TextUtilsKt.endsWith(text, suffix, false)
                ? StringUtils.removeSuffix(StringUtils.removePrefix(text, prefix), suffix)
                : text;
    }

    /**
     * Builds a STRING primitive descriptor for serialName after checking that it is not blank and
     * that no serializer in BuiltinSerializers.registry already has the same serial name; either
     * failure goes to CheckUtils.fail.
     */
    public static final SerialDescriptor newUniqueSerializerName(String serialName) {
        PrimitiveKind kind = PrimitiveKind.STRING.INSTANCE;
        if (!StringUtils.isBlank(serialName)) {
            Iterator it = BuiltinSerializers.registry.values().iterator();
            while (it.hasNext()) {
                KSerializer serializer = (KSerializer) it.next();
                // The name match is exact and case-sensitive.
                if (serialName.equals(serializer.getDescriptor().getSerialName())) {
                    CheckUtils.fail(StringsKt.trimIndent(StringJoins.concat("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name ",
                            serialName, " there already exists ").append(ClassRefs.of(serializer.getClass()).qualifiedName())
                            .append(".\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                            .toString()));
                    return null;
                }
            }
            return new PrimitiveSerialDescriptor(serialName, kind);
        }
        CheckUtils.fail("Blank serial names are prohibited");
        return null;
    }

    /**
     * Draws text in a tinted row: the small theme shape gets a translucent fill and a thin border
     * derived from color, 10 by 4 padding is applied, and the label typography renders the text in
     * color.
     */
    public static final void ColoredText(final String text, final long color, Combinable modifier, UiComposer composer, final int changed) {
        int dirty;
        Combinable restartModifier;
        text.getClass();
        composer.startRestartGroup(-347735108);
        // Bits 1-2 of changed hold the caller's change state for text. When they are zero, the
        // composer is asked, and 4 (changed) or 2 (unchanged) is recorded.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Bits 4-5 record the same for color. The constant marks the two later parameter slots as
        // already decided.
        dirty |= (composer.changedLong(color) ? 32 : 16) | 3456;
        // The body runs only when shouldExecute allows it. Otherwise skipToGroupEnd is called and the caller's modifier
        // is kept for the restart block.
        if (composer.shouldExecute(dirty & 1, (dirty & 1171) != 1170)) {
            Shape shape = ((ShapeSet) composer.consume(ThemeLocals.shapes)).small;
            // Both colors come from color: the fill at 12 percent alpha and the 1-unit border at 30
            // percent.
            long fillColor = SharedHelpers.withAlphaPercent(12, color);
            EmptyCombinable empty = EmptyCombinable.INSTANCE;
            Combinable background = ComposeUtilsKt.background(empty, fillColor, shape);
            long borderColor = SharedHelpers.withAlphaPercent(30, color);
            SolidFill border = new SolidFill(borderColor);
            // Padding is combined after the border, so it sits inside the border and background.
            Combinable padded = ColorUtils.padding(background.combine(new BorderElement(1.0f, border, shape)), 10.0f, 4.0f);
            Alignment.Vertical alignment = Alignment.Companion.getCenterVertically();
            // Children are spaced 4 units apart and centred vertically.
            MeasurePolicy policy = RowPolicies.rowPolicy(new SpacedArrangement(4.0f, new CheckUtils((byte) 1)), alignment, composer, 54);
            // compoundKeyHash is folded to an int with Long.hashCode for the node's composite
            // hash.
            int hash = Long.hashCode(composer.compoundKeyHash);
            ComponentScope locals = composer.currentLocalMap();
            Combinable materialized = ComposeHelpers.materializeModifier(composer, padded);
            ComposeUiNode.Companion.getClass();
            // A layout node is created while the composer is inserting and reused otherwise; the
            // Updater.set calls then push the measure policy, locals, hash and modifier into it.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            Updater.set(NodeKeys.measurePolicy, composer, policy);
            Updater.set(NodeKeys.locals, composer, locals);
            Updater.set(NodeKeys.compositeHash, composer, Integer.valueOf(hash));
            NodeUpdates.markInitialized(composer);
            Updater.set(NodeKeys.modifier, composer, materialized);
            composer.startReplaceGroup(-1391513046);
            composer.endGroup(false);
            // Flag bits are remapped to this call's argument order. text stays in slot 0 (mask
            // 14), and color's slot moves from bits 4-6 to bits 7-9 because color is the third
            // argument. For example, color's bit 32 becomes 256.
            TextViews.text(text, null, color, 0L, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(ThemeLocals.typography)).label, composer, (dirty & 14) | ((dirty << 3) & 896), 0, 131066);
            composer.endGroup(true);
            restartModifier = empty;
        } else {
            composer.skipToGroupEnd();
            restartModifier = modifier;
        }
        // When a scope comes back, its restart block gets the caller's original changed word
        // rather than dirty, so the change bits are worked out again on restart.
        ScopeHolder scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateBlock = new ColoredTextUpdate(text, color, restartModifier, changed);
    }

    /**
     * Each call allocates a new NullableBox holding null.
     */
    public static NullableBox emptyInstance() {
        return new NullableBox(null);
    }

    /**
     * Builds a selection handle for one end of sink's selection: a remembered drag observer,
     * offset provider and pointer handler feed SelectionHandle, together with whether the
     * selection is collapsed and the line height at the handle's offset.
     */
    public static final void PointerInputSurface(final boolean isStartHandle, final BidiDirection direction, final UpdateSink sink, UiComposer composer, final int changed) {
        int dirty;
        composer.startRestartGroup(-1344558920);
        if ((changed & 6) == 0) {
            dirty = (composer.changedBoolean(isStartHandle) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Mask 48 tracks direction through its ordinal and mask 384 tracks sink by instance, each
        // only when the caller left that slot undecided.
        if ((changed & 48) == 0) {
            dirty |= composer.changedInt(direction.ordinal()) ? 32 : 16;
        }
        if ((changed & 384) == 0) {
            dirty |= composer.changedInstance(sink) ? 256 : 128;
        }
        // Mask 147 keeps bit 0 plus the low bit pair of each parameter slot; 146 means all three
        // slots hold their unchanged codes (2, 16 and 128) with bit 0 clear.
        if (composer.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
            int changedStart = dirty & 14;
            // changedStart == 4 means isStartHandle was reported changed. The observer is rebuilt
            // when isStartHandle or sink changed or the slot is still empty.
            boolean observerStale = changedStart == 4 | composer.changed(sink);
            // The three rememberedValue reads happen in a fixed order on every run, so reordering
            // or skipping one would pair a slot with the wrong object. The non-short-circuit |
            // above also makes composer.changed(sink) run each time.
            Object observerSlot = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (observerStale || observerSlot == empty) {
                observerSlot = new HandleDragObserver(sink, isStartHandle);
                composer.updateRememberedValue(observerSlot);
            }
            final DragObserver observer = (DragObserver) observerSlot;
            boolean providerStale = composer.changedInstance(sink) | changedStart == 4;
            Object providerSlot = composer.rememberedValue();
            if (providerStale || providerSlot == empty) {
                providerSlot = new HandleOffsetProvider(sink, isStartHandle);
                composer.updateRememberedValue(providerSlot);
            }
            final OffsetProvider provider = (OffsetProvider) providerSlot;
            final boolean collapsed = RangeUtils.isCollapsed(sink.value().selection);
            // selection packs two ints: isStartHandle takes the high 32 bits, otherwise the low 32.
            // Example: 0x0000000500000009 gives 5 for isStartHandle true and 9 for false.
            int offset = (int) (isStartHandle ? sink.value().selection >> 32 : sink.value().selection & 4294967295L);
            LayoutState state = sink.layoutState;
            LayoutResultHolder holder;
            float lineHeight;
            // Without a layout state or layout result the line height falls back to 0.
            if (state != null && (holder = state.layoutResult()) != null) {
                lineHeight = NodeUpdates.lineHeightAt(holder.value, offset);
            } else {
                lineHeight = 0.0f;
            }
            // The pointer handler is rebuilt only when the observer instance changes, which itself
            // follows isStartHandle and sink.
            boolean handlerStale = composer.changedInstance(observer);
            Object handlerSlot = composer.rememberedValue();
            if (handlerStale || handlerSlot == empty) {
                handlerSlot = new DragPointerHandler(observer, (byte) 1);
                composer.updateRememberedValue(handlerSlot);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) handlerSlot;
            // Shifting by 3 moves isStartHandle and direction one slot right (mask 1008 covers
            // bits 4-9), because here they are the second and third arguments.
            ColorUtils.SelectionHandle(provider, isStartHandle, direction, collapsed, 0L, lineHeight, PointerInputs.pointerInput(EmptyCombinable.INSTANCE, observer, handler), composer, (dirty << 3) & 1008);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeHolder scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        scope.updateBlock = new SelectionHandleUpdate(isStartHandle, direction, sink, changed);
    }

    /**
     * values must be sorted ascending. Returns a matching index, or -(insertion point + 1). Example:
     * [1, 3, 5] searching 4 gives -3, and an empty array gives -1. >>> keeps the midpoint correct
     * if low + high overflows.
     */
    public static final int binarySearchLong(long[] values, long key) {
        int high = values.length - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = values[mid];
            if (key > midValue) {
                low = mid + 1;
            } else if (key >= midValue) {
                return mid;
            } else {
                high = mid - 1;
            }
        }
        // low is the insertion point here: [1, 3, 5] with key 6 ends with low 3 and returns -4.
        return -(low + 1);
    }

    /** TunnelStartJob's name for buildRouteRulesJson (geo rule id -> its rule set JSON). */
    public static String buildTrustTunnelRouting(RoutingPolicy routingPolicy, java.util.Map geoAssets) {
        return buildRouteRulesJson(routingPolicy, new LinkedHashMap(geoAssets));
    }

    /** A SupervisorJob with no parent. */
    public static kotlinx.coroutines.CompletableJob supervisorJob() {
        return kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    }

    /**
     * Produces a JSON string with version 1, the config's final outbound,
     * routingPolicy.domainStrategy and a rules array. Every list from requiredGeoLists must be a
     * key of geoListJson; each is parsed as a JSON object under its tag, the route config is built
     * with one path per tag, and only rules whose action is route or reject are kept and expanded
     * through expandRuleSets.
     */
    public static String buildRouteRulesJson(RoutingPolicy routingPolicy, LinkedHashMap geoListJson) {
        Set requiredLists = NetworkUtils.requiredGeoLists(routingPolicy);
        if (!geoListJson.keySet().containsAll(requiredLists)) {
            CheckUtils.fail("Не загружены гео-списки для TrustTunnel");
            return null;
        }
        Iterable<String> listNames = requiredLists;
        // Maps are presized from the list count with a floor of 16; this affects only allocation,
        // not content.
        int capacity = MapUtils.capacityFor(CollectionUtils.sizeOr(listNames, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap ruleSetsByTag = new LinkedHashMap(capacity);
        for (String listName : listNames) {
            // Every listName is a key of geoListJson by the containsAll check above, and each
            // value must parse as a JSON object.
            ruleSetsByTag.put(ConfigSupport.tagFor(listName), JsonElements.asObject(JsonFormat.DEFAULT.parse((String) MapUtils.getValue(listName, geoListJson))));
        }
        Iterable tags = ruleSetsByTag.keySet();
        int capacity2 = MapUtils.capacityFor(CollectionUtils.sizeOr(tags, 10));
        LinkedHashMap ruleSetPaths = new LinkedHashMap(capacity2 >= 16 ? capacity2 : 16);
        for (Object key : tags) {
            // Each tag maps to /unused/<tag>.json for buildRouteConfig; rule_set references in the
            // kept rules are later resolved by tag from ruleSetsByTag.
            ruleSetPaths.put(key, "/unused/" + ((String) key) + ".json");
        }
        JsonObject config = ConfigSupport.buildRouteConfig(routingPolicy, ruleSetPaths);
        JsonElement rules = (JsonElement) config.get("rules");
        // config must contain "rules", or getClass throws NullPointerException; "final" below is
        // checked the same way.
        rules.getClass();
        JsonArray rulesArray = JsonElements.asArray(rules);
        ArrayList ruleObjects = new ArrayList(CollectionUtils.sizeOr(rulesArray, 10));
        Iterator ruleIt = rulesArray.iterator();
        while (ruleIt.hasNext()) {
            ruleObjects.add(JsonElements.asObject((JsonElement) ruleIt.next()));
        }
        ArrayList keptRules = new ArrayList();
        for (Object ruleObject : ruleObjects) {
            // A rule with no action, or with an action other than route or reject, is dropped.
            Iterable keptActions = (Iterable) ArrayUtils.setOf(new String[]{"route", "reject"});
            JsonElement action = (JsonElement) ((JsonObject) ruleObject).get("action");
            String actionName = action != null ? JsonElements.asPrimitive(action).getContent() : null;
            if (ListsKt.contains(keptActions, actionName)) {
                keptRules.add(ruleObject);
            }
        }
        ArrayList expandedRules = new ArrayList(CollectionUtils.sizeOr(keptRules, 10));
        Iterator keptIt = keptRules.iterator();
        while (keptIt.hasNext()) {
            expandedRules.add(expandRuleSets(ruleSetsByTag, (JsonObject) keptIt.next()));
        }
        List compacted = ListsKt.compact(expandedRules);
        JsonMapBuilder builder = new JsonMapBuilder();
        SharedHelpers.putNumber(builder, "version", 1);
        JsonElement finalOutbound = (JsonElement) config.get("final");
        finalOutbound.getClass();
        // builder.put takes the value first and the key second.
        builder.put(finalOutbound, "final");
        SharedHelpers.putString(builder, "domain_strategy", routingPolicy.domainStrategy);
        builder.put(new JsonArray(compacted), "rules");
        return builder.build().toString();
    }

    /**
     * Returns a new object and leaves rule itself unchanged. Nested "rules" are expanded first; a
     * "rule_set" array is then removed and replaced by a logical OR over the rules of every
     * referenced set, each expanded recursively. Example:
     * {"action":"route","outbound":"p","rule_set":["a","b"]} keeps action and outbound and gains
     * type logical, mode or, and rules holding a's rules followed by b's.
     */
    public static final JsonObject expandRuleSets(LinkedHashMap ruleSetsByTag, JsonObject rule) {
        rule.getClass();
        LinkedHashMap copy = new LinkedHashMap(rule);
        JsonElement nested = (JsonElement) copy.get("rules");
        if (nested != null) {
            JsonArray nestedArray = JsonElements.asArray(nested);
            ArrayList expandedNested = new ArrayList(CollectionUtils.sizeOr(nestedArray, 10));
            Iterator nestedIt = nestedArray.iterator();
            while (nestedIt.hasNext()) {
                expandedNested.add(expandRuleSets(ruleSetsByTag, JsonElements.asObject((JsonElement) nestedIt.next())));
            }
            copy.put("rules", new JsonArray(expandedNested));
        }
        JsonElement ruleSets = (JsonElement) copy.remove("rule_set");
        if (ruleSets != null) {
            JsonArray ruleSetArray = JsonElements.asArray(ruleSets);
            ArrayList combinedRules = new ArrayList();
            Iterator ruleSetIt = ruleSetArray.iterator();
            while (ruleSetIt.hasNext()) {
                // Each rule_set entry is read as a string tag and looked up in ruleSetsByTag; the
                // set's object must contain "rules", or getClass throws.
                JsonElement setRules = (JsonElement) ((JsonObject) MapUtils.getValue(JsonElements.asPrimitive((JsonElement) ruleSetIt.next()).getContent(), ruleSetsByTag)).get("rules");
                setRules.getClass();
                JsonArray setRulesArray = JsonElements.asArray(setRules);
                ArrayList expandedSetRules = new ArrayList(CollectionUtils.sizeOr(setRulesArray, 10));
                Iterator setRuleIt = setRulesArray.iterator();
                while (setRuleIt.hasNext()) {
                    expandedSetRules.add(expandRuleSets(ruleSetsByTag, JsonElements.asObject((JsonElement) setRuleIt.next())));
                }
                CollectionsKt.addAll(combinedRules, expandedSetRules);
            }
            // The check runs after rule_set was removed, so only the remaining keys count: any key
            // outside action, outbound, method and invert, including a nested "rules", sends the
            // rule to CheckUtils.fail.
            Iterator keyIt = copy.keySet().iterator();
            while (true) {
                if (!keyIt.hasNext()) {
                    // type, mode and rules cannot already be present when this runs, since the key
                    // check rejects them.
                    copy.put("type", JsonElements.primitive("logical"));
                    copy.put("mode", JsonElements.primitive("or"));
                    copy.put("rules", new JsonArray(combinedRules));
                    break;
                } else if (!ArrayUtils.setOf(new String[]{"action", "outbound", "method", "invert"}).contains((String) keyIt.next())) {
                    CheckUtils.fail("Некорректный состав гео-правила");
                    return null;
                }
            }
        }
        return new JsonObject(copy);
    }

    /**
     * Rejects blank names and StructureKind.CLASS, runs builderAction on a fresh builder to add
     * elements, then creates the descriptor from the builder's element count and the type
     * parameters as a list.
     */
    public static final SerialDescriptor buildSerialDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters, ActionConfig builderAction) {
        if (!StringUtils.isBlank(serialName)) {
            if (!kind.equals(StructureKind.CLASS.INSTANCE)) {
                ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(serialName);
                builderAction.call(builder);
                return new SerialDescriptorImpl(serialName, kind, builder.getElementNames$kotlinx_serialization_core().size(), ArrayUtils.toList(typeParameters), builder);
            }
            CheckUtils.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        CheckUtils.fail("Blank serial names are prohibited");
        return null;
    }

    /**
     * Applies the same checks as buildSerialDescriptor but runs no builder action, so the
     * descriptor is created from an untouched builder with no elements.
     */
    public static SerialDescriptor createDescriptor(String serialName, SerialKind kind, SerialDescriptor[] typeParameters) {
        if (!StringUtils.isBlank(serialName)) {
            if (!kind.equals(StructureKind.CLASS.INSTANCE)) {
                ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(serialName);
                return new SerialDescriptorImpl(serialName, kind, builder.getElementNames$kotlinx_serialization_core().size(), ArrayUtils.toList(typeParameters), builder);
            }
            CheckUtils.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        CheckUtils.fail("Blank serial names are prohibited");
        return null;
    }

    /**
     * Example: expected 10 and received 8 on a GET throws IllegalStateException naming both
     * counts, while 10 and 10 returns quietly.
     */
    public static final void checkContentLength(Long expectedLength, long receivedLength, io.ktor.http.HttpMethod httpMethod) {
        httpMethod.getClass();
        // No check is made when the expected length is unknown or negative, or for method HEAD.
        if (expectedLength == null || expectedLength.longValue() < 0 || httpMethod.equals(io.ktor.http.HttpMethod.Companion.getHead())) {
            return;
        }
        long expected = expectedLength.longValue();
        if (expected != receivedLength) {
            throw new IllegalStateException(("Content-Length mismatch: expected " + expectedLength + " bytes, but received " + receivedLength + " bytes").toString());
        }
    }

    // Keeps items that pass every filter, dropping leading, repeated and trailing separators.
    public static final FilteredMenu buildFilterList(NodeHolder node) {
        // visitAncestors walks node's ancestors under MenuTraverseKey and, through the two
        // visitors, fills collector.items and collector.filters.
        MenuItemCollector collector = new MenuItemCollector();
        ActionLambda addFilter = new ActionLambda(1, collector, MenuItemCollector.class, "addFilter", "addFilter$foundation(Lkotlin/jvm/functions/Function1;)V", 0, (byte) 27);
        MenuVisitor itemVisitor = new MenuVisitor(collector, (byte) 8);
        MenuVisitor visitor = new MenuVisitor(itemVisitor, addFilter);
        NodeTraversal.visitAncestors(node, MenuTraverseKey.INSTANCE, visitor);
        ItemList result = new ItemList();
        ItemList items = collector.items;
        Object[] content = items.content;
        int size = items.size;
        boolean first = true;
        MenuItem previous = null;
        items:
        for (int i = 0; i < size; i++) {
            MenuItem item = (MenuItem) content[i];
            // first stays true until an item is added, so every separator before the first kept
            // item is skipped.
            if (first && item == MenuSeparator.INSTANCE) {
                continue;
            }
            // previous changes only when an item is added, so a filtered-out item does not break a
            // run: [Sep, A, Sep, B, Sep, C] with B filtered out yields [A, Sep, C].
            if (item == MenuSeparator.INSTANCE && previous == MenuSeparator.INSTANCE) {
                continue;
            }
            // Separators are never passed to the filters.
            if (item != MenuSeparator.INSTANCE) {
                ItemList filters = collector.filters;
                Object[] filterContent = filters.content;
                int filterCount = filters.size;
                for (int k = 0; k < filterCount; k++) {
                    if (!((Boolean) ((ActionConfig) filterContent[k]).call(item)).booleanValue()) {
                        continue items;
                    }
                }
            }
            first = false;
            result.add(item);
            previous = item;
        }
        // Separator runs are already collapsed, so at most one trailing separator can remain and a
        // single removal is enough.
        if ((!result.isEmpty() ? result.content[result.size - 1] : null) == MenuSeparator.INSTANCE) {
            result.removeAt(result.size - 1);
        }
        ItemListView view = result.view;
        // The view is created once and cached on result.view.
        if (view == null) {
            view = new ItemListView(result, (byte) 0);
            result.view = view;
        }
        return new FilteredMenu(view);
    }

    /**
     * Splits on a backslash followed by a newline; text with no such pair comes back unchanged,
     * otherwise the pieces pass through TextTransform and are joined with nothing between them.
     */
    public static final String joinContinuationLines(String text) {
        List parts = StringUtils.split(text, new String[]{"\\\n"});
        if (parts.size() == 1) {
            return text;
        }
        return ListsKt.joinToString(parts, "", null, null, new TextTransform((byte) 12), 30);
    }

    public static final long currentThreadId() {
        Thread currentThread = Thread.currentThread();
        return currentThread.getId();
    }

    /**
     * Counts occurrences as the number of split pieces minus one, so a text that splits into a
     * single piece gives 0.
     */
    public static final int countOccurrences(String text, String delimiter) {
        return StringUtils.split(text, new String[]{delimiter}).size() - 1;
    }

    /**
     * The bounds tests in the condition keep offset - 1 and offset + 1 within 0..length, so
     * lineForOffset is never asked about -1 or length + 1.
     */
    public static final BidiDirection resolveCaretOffset(Tag tag, int offset) {
        LayoutInput input = tag.layoutInput;
        ParagraphSet paragraphs = tag.paragraphs;
        // Empty text always uses the run direction at offset.
        if (input.annotatedText.text.length() != 0) {
            int line = paragraphs.lineForOffset(offset);
            // If offset shares its line with the offset before or after it, the paragraph direction
            // applies. A lone offset on its line uses the run direction.
            if (offset != 0 && line == paragraphs.lineForOffset(offset - 1) || offset != input.annotatedText.text.length() && line == paragraphs.lineForOffset(offset + 1)) {
                return tag.paragraphDirection(offset);
            }
        }
        return tag.bidiRunDirection(offset);
    }

    /**
     * Tracks one open quote at a time: a quote of the other kind inside it is plain text, and an
     * unclosed quote hides every later target, giving -1. Example: in a"#"#b the first '#' is
     * quoted and 4 is returned. Quote state starts closed at startIndex even when that position
     * lies inside quotes in text.
     */
    public static final int indexOfUnquoted(String text, boolean literalSingleQuotes, char target, int startIndex) {
        int nextRelative;
        text.getClass();
        // Escaped quotes become "__", which has the same length. This stops them toggling quote
        // state and keeps indices aligned with text.
        String masked = replaceEscapedQuotes(StringUtils.drop(startIndex, text), literalSingleQuotes);
        Character openQuote = null;
        int relativeIndex = 0;
        for (int charIndex = 0; charIndex < masked.length(); charIndex++) {
            char current = masked.charAt(charIndex);
            nextRelative = relativeIndex + 1;
            if (current == target && openQuote == null) {
                // The index is relative to text, not to the dropped suffix.
                return relativeIndex + startIndex;
            }
            if (current == '\"' || current == '\'') {
                if (openQuote == null) {
                    openQuote = Character.valueOf(current);
                } else if (openQuote.charValue() == current) {
                    openQuote = null;
                }
            }
            relativeIndex = nextRelative;
        }
        return -1;
    }

    /**
     * Returns whether the chosen handle's position lies within the visible bounds of the layout
     * coordinates, and false when there is no layout state or no coordinates.
     */
    public static final boolean isSameColorScheme(UpdateSink sink, boolean isStartHandle) {
        Coordinates coordinates;
        LayoutState state = sink.layoutState;
        if (state == null || (coordinates = state.coordinates()) == null) {
            return false;
        }
        return SelectionBounds.contains(SelectionBounds.visibleBounds(coordinates), sink.handlePosition(isStartHandle));
    }

    // Packs four 15-bit values into one long and sets the top bit.
    public static long packFourIntsToLong(int i, int i2, int i3, int i4) {
        // i fills bits 0-14, i2 bits 15-29, i3 bits 30-44 and i4 bits 45-59; bits 60-62 stay clear
        // and bit 63 is set, so the result is always negative. Each argument keeps only its low 15
        // bits: 0x8001 is stored as 1, and -1 as 0x7fff.
        return (long) (i2 & 0x7fff) << 15 | i & 0x7fff | (long) (i3 & 0x7fff) << 30 | (long) (i4 & 0x7fff) << 45
                | 0x8000000000000000L;
    }

    public static String replaceEscapedQuotes(String text, boolean literalSingleQuotes) {
        // With literalSingleQuotes set, a string whose first quote character is a single quote is
        // returned unchanged.
        if (literalSingleQuotes) {
            // Only the first quote character is examined; a text with no quote at all falls
            // through to the replacement.
            for (int i = 0; i < text.length(); i++) {
                char current = text.charAt(i);
                if (current == '\"' || current == '\'') {
                    if (current == '\'') {
                        return text;
                    }
                    break;
                }
            }
        }
        // Double-quote escapes are replaced before single-quote escapes, each two characters by
        // two, so a\"b becomes a__b.
        return TextUtilsKt.replace(TextUtilsKt.replace(text, "\\\"", "__"), "\\'", "__");
    }

    public static final float toPixelSize(long size, float contextFontSize, UnitDensity density) {
        long unitType = TextUnits.unitType(size);
        // For the first unit type, the scaled path is used only when fontScale() exceeds 1.05; otherwise
        // toPx converts size directly.
        if (UnitTypes.equal(unitType, 4294967296L)) {
            if (density.fontScale() > 1.05d) {
                // Example: if size has value 24 and toSp(contextFontSize) has value 16, the result
                // is 1.5 times contextFontSize, keeping the ratio rather than converting size on
                // its own.
                return (TextUnits.value(size) / TextUnits.value(density.toSp(contextFontSize))) * contextFontSize;
            }
            return density.toPx(size);
        } else if (UnitTypes.equal(unitType, 8589934592L)) {
            // Example: value 1.5 with contextFontSize 20 gives 30.
            return TextUnits.value(size) * contextFontSize;
        } else {
            // Any other unit type has no pixel size and yields NaN.
            return Float.NaN;
        }
    }

    /**
     * Adds a ForegroundColorSpan over start..end unless color equals 16, in which case nothing is
     * set.
     */
    public static final void applyForegroundColor(Spannable spannable, long color, int start, int end) {
        if (color != 16) {
            spannable.setSpan(new ForegroundColorSpan(ColorUtils.toColorInt(color)), start, end, 33);
        }
    }

    /**
     * For the first unit type the size is converted to pixels, rounded and set as an absolute size
     * with dip false; for the second its value is a multiplier in a RelativeSizeSpan; any other
     * unit type sets no span.
     */
    public static final void applyTextSize(Spannable spannable, long fontSize, UnitDensity density, int start, int end) {
        long unitType = TextUnits.unitType(fontSize);
        if (UnitTypes.equal(unitType, 4294967296L)) {
            spannable.setSpan(new AbsoluteSizeSpan(MathUtils.roundToInt(density.toPx(fontSize)), false), start, end, 33);
        } else if (UnitTypes.equal(unitType, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnits.value(fontSize)), start, end, 33);
        }
    }

    /**
     * A null localeList sets no span; otherwise each LocaleSpec's locale goes, in order, into one
     * LocaleList inside a single LocaleSpan.
     */
    public static final void applyLocaleSpan(Spannable spannable, LocaleListSpec localeList, int start, int end) {
        if (localeList != null) {
            ArrayList javaLocales = new ArrayList(CollectionUtils.sizeOr(localeList, 10));
            Iterator it = localeList.locales.iterator();
            while (it.hasNext()) {
                javaLocales.add(((LocaleSpec) it.next()).locale);
            }
            Locale[] locales = (Locale[]) javaLocales.toArray(new Locale[0]);
            spannable.setSpan(new LocaleSpan(new LocaleList(Arrays.copyOf(locales, locales.length))), start, end, 33);
        }
    }

    public abstract void onActiveChanged(boolean active);

    public abstract void onEnabledChanged(boolean enabled);

    public abstract void onFailure(IOException exception);
}
