package unnamed;

import android.os.LocaleList;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LocaleSpan;
import android.text.style.RelativeSizeSpan;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.node.ComposeUiNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.PrimitiveKind;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.internal.PrimitiveSerialDescriptor;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public abstract class CommonHelpers implements EventCallback {
    /**
     * Whitespace anywhere is ignored before the check, so " [\n {" counts as starting with "[{".
     */
    public static final boolean startsWithBrackets(String text) {
        // Throws NullPointerException on a null text.
        text.getClass();
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char charAt = text.charAt(i);
            if (!CharChecks.isWhitespace(charAt)) {
                sb2.append(charAt);
            }
        }
        return TextUtilsKt.startsWith(sb2.toString(), "[{", false);
    }

    /**
     * The copy keeps the body's content type and length but not the original body object.
     */
    public static final okhttp3.Response copyWithLimits(okhttp3.Response message) {
        message.getClass();
        okhttp3.Response.Builder b = message.newBuilder();
        okhttp3.ResponseBody body = message.body();
        b.body(new okhttp3.internal.UnreadableResponseBody(body.contentType(), body.contentLength()));
        return b.build();
    }

    /**
     * Returns the text before the first '#' outside quotes, or the whole string when there is
     * none; z is passed on to the quote handling.
     */
    public static final String substringBeforeHash(String str, boolean z) {
        int indexOfUnquoted = indexOfUnquoted(str, z, '#', 0);
        if (indexOfUnquoted == -1) {
            return str;
        }
        String substring = str.substring(0, indexOfUnquoted);
        return substring;
    }

    /**
     * Returns the trimmed text after the first '#' outside quotes, or "" when there is none.
     * Example: "a = 1 # note" gives "note".
     */
    public static final String substringAfterHash(String str) {
        str.getClass();
        int indexOfUnquoted = indexOfUnquoted(str, true, '#', 0);
        if (indexOfUnquoted == -1) {
            return "";
        }
        return StringUtils.trim(StringUtils.drop(indexOfUnquoted + 1, str)).toString();
    }

    /**
     * Removes the delimiter from both ends only when it is at both ends. If the text after the
     * first newline is only spaces, it is then cut back to end at that newline.
     */
    public static final String stripDelimitedLine(String str, String str2) {
        if (TextUtilsKt.startsWith(str, str2, false) && TextUtilsKt.endsWith(str, str2, false)) {
            str = StringUtils.removeSuffix(StringUtils.removePrefix(str, str2), str2);
            int newlineIndex = StringUtils.indexOf(str, '\n', 0, 6);
            if (newlineIndex != -1) {
                String substring2 = str.substring(newlineIndex + 1);
                for (int i = 0; i < substring2.length(); i++) {
                    if (substring2.charAt(i) != ' ') {
                        return str;
                    }
                }
                str = str.substring(0, newlineIndex + 1);
            }
        }
        return str;
    }

    /**
     * Both ends must match; if either is absent the string comes back unchanged.
     */
    public static final String removePrefixAndSuffix(String str, String str2, String str3) {
        return TextUtilsKt.startsWith(str, str2, false) && TextUtilsKt.endsWith(str, str3, false)
                ? StringUtils.removeSuffix(StringUtils.removePrefix(str, str2), str3)
                : str;
    }

    /**
     * Rejects, through CheckUtils.fail, a blank name or a name already used by a serializer in
     * BuiltinSerializers.registry.
     */
    public static final SerialDescriptor newUniqueSerializerName(String str) {
        PrimitiveKind kind = PrimitiveKind.STRING.INSTANCE;
        if (!StringUtils.isBlank(str)) {
            Iterator it = BuiltinSerializers.registry.values().iterator();
            while (it.hasNext()) {
                KSerializer serializer = (KSerializer) it.next();
                if (str.equals(serializer.getDescriptor().getSerialName())) {
                    CheckUtils.fail(IndentUtils.trimIndent(StringJoins.concat("\n                The name of serial descriptor should uniquely identify associated serializer.\n                For serial name ",
                            str, " there already exists ").append(ClassRefs.of(serializer.getClass()).qualifiedName())
                            .append(".\n                Please refer to SerialDescriptor documentation for additional information.\n            ")
                            .toString()));
                    return null;
                }
            }
            return new PrimitiveSerialDescriptor(str, kind);
        }
        CheckUtils.fail("Blank serial names are prohibited");
        return null;
    }

    public static final void ColoredText(final String text, final long j, Combinable combinable, UiComposer composer, final int i) {
        int i2;
        Combinable combinable2;
        text.getClass();
        composer.startRestartGroup(-347735108);
        // Bits 1-2 of i hold the caller's change state for text. When they are zero, the composer
        // is asked, and 4 (changed) or 2 (unchanged) is recorded.
        if ((i & 6) == 0) {
            i2 = (composer.changed(text) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        // Bits 4-5 record the same for j. The constant marks the two later parameter slots as
        // already decided.
        i2 |= (composer.changedLong(j) ? 32 : 16) | 3456;
        // The body runs only when shouldExecute allows it. Otherwise skipToGroupEnd is called and the caller's combinable
        // is kept for the restart block.
        if (composer.shouldExecute(i2 & 1, (i2 & 1171) != 1170)) {
            CornerShape shape = ((ShapeSet) composer.consume(ThemeLocals.shapes)).small;
            // Both colors come from j: the fill at 12 percent alpha and the 1-unit border at 30
            // percent.
            long fillColor = SharedHelpers.withAlphaPercent(12, j);
            EmptyCombinable empty = EmptyCombinable.INSTANCE;
            Combinable background = ComposeUtilsKt.background(empty, fillColor, shape);
            long borderColor = SharedHelpers.withAlphaPercent(30, j);
            SolidFill border = new SolidFill(borderColor);
            Combinable padded = ColorUtils.padding(background.combine(new BorderElement(1.0f, border, shape)), 10.0f, 4.0f);
            VerticalAlignment alignment = ConfigSupport.centerVertically;
            RowPolicy policy = RowPolicies.rowPolicy(new SpacedArrangement(4.0f, new CheckUtils((byte) 1)), alignment, composer, 54);
            int hash = Long.hashCode(composer.compoundKeyHash);
            ComponentScope locals = composer.currentLocalMap();
            UiModifier materialized = ModifierMaterializer.materialize(composer, padded);
            ComposeUiNode.Companion.getClass();
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode();
            } else {
                composer.useNode();
            }
            NodeUpdates.set(NodeKeys.measurePolicy, composer, policy);
            NodeUpdates.set(NodeKeys.locals, composer, locals);
            NodeUpdates.set(NodeKeys.compositeHash, composer, Integer.valueOf(hash));
            NodeUpdates.markInitialized(composer);
            NodeUpdates.set(NodeKeys.modifier, composer, materialized);
            composer.startReplaceGroup(-1391513046);
            composer.endGroup(false);
            // Flag bits are remapped to this call's argument order. text stays in slot 0 (mask
            // 14), and j's slot moves from bits 4-6 to bits 7-9 because j is the third argument.
            // For example, j's bit 32 becomes 256.
            TextViews.text(text, null, j, 0L, 0L, null, 0L, 0, false, 0, 0, ((TypeScale) composer.consume(ThemeLocals.typography)).label, composer, (i2 & 14) | ((i2 << 3) & 896), 0, 131066);
            composer.endGroup(true);
            combinable2 = empty;
        } else {
            composer.skipToGroupEnd();
            combinable2 = combinable;
        }
        ScopeHolder s = composer.endRestartGroup();
        if (s == null) {
            return;
        }
        // Stores the same arguments so this call can be re-run on its own.
        s.updateBlock = new ColoredTextUpdate(text, j, combinable2, i);
    }

    public static NullableBox emptyInstance() {
        return new NullableBox(null);
    }

    public static final void PointerInputSurface(final boolean z, final BidiDirection direction, final UpdateSink sink, UiComposer composer, final int i) {
        int i2;
        composer.startRestartGroup(-1344558920);
        if ((i & 6) == 0) {
            i2 = (composer.changedBoolean(z) ? 4 : 2) | i;
        } else {
            i2 = i;
        }
        if ((i & 48) == 0) {
            i2 |= composer.changedInt(direction.ordinal()) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            i2 |= composer.changedInstance(sink) ? 256 : 128;
        }
        if (composer.shouldExecute(i2 & 1, (i2 & 147) != 146)) {
            int changedStart = i2 & 14;
            // changedStart == 4 means z was reported changed. The observer is rebuilt when z or
            // sink changed or the slot is still empty.
            boolean f = changedStart == 4 | composer.changed(sink);
            Object S = composer.rememberedValue();
            Object empty = Slots.EMPTY;
            if (f || S == empty) {
                S = new HandleDragObserver(sink, z);
                composer.updateRememberedValue(S);
            }
            final DragObserver observer = (DragObserver) S;
            boolean h = composer.changedInstance(sink) | changedStart == 4;
            Object S2 = composer.rememberedValue();
            if (h || S2 == empty) {
                S2 = new HandleOffsetProvider(sink, z);
                composer.updateRememberedValue(S2);
            }
            final OffsetProvider provider = (OffsetProvider) S2;
            final boolean g = RangeUtils.isCollapsed(sink.value().selection);
            // selection packs two ints: z takes the high 32 bits, otherwise the low 32. Example:
            // 0x0000000500000009 gives 5 for z true and 9 for false.
            int offset = (int) (z ? sink.value().selection >> 32 : sink.value().selection & 4294967295L);
            LayoutState state = sink.layoutState;
            LayoutResultHolder holder;
            float lineHeight;
            // Without layout state or a layout result, the handle gets a line height of 0.
            if (state != null && (holder = state.layoutResult()) != null) {
                lineHeight = NodeUpdates.lineHeightAt(holder.value, offset);
            } else {
                lineHeight = 0.0f;
            }
            boolean h2 = composer.changedInstance(observer);
            Object S3 = composer.rememberedValue();
            if (h2 || S3 == empty) {
                S3 = new DragPointerHandler(observer, (byte) 1);
                composer.updateRememberedValue(S3);
            }
            PointerInputEventHandler handler = (PointerInputEventHandler) S3;
            // Shifting by 3 moves z and direction one slot right (mask 1008 covers bits 4-9),
            // because here they are the second and third arguments.
            ColorUtils.SelectionHandle(provider, z, direction, g, 0L, lineHeight, PointerInputs.pointerInput(EmptyCombinable.INSTANCE, observer, handler), composer, (i2 << 3) & 1008);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeHolder s = composer.endRestartGroup();
        if (s == null) {
            return;
        }
        s.updateBlock = new SelectionHandleUpdate(z, direction, sink, i);
    }

    /**
     * jArr must be sorted ascending. Returns a matching index, or -(insertion point + 1). Example:
     * [1, 3, 5] searching 4 gives -3, and an empty array gives -1. >>> keeps the midpoint correct
     * if i + length overflows.
     */
    public static final int binarySearchLong(long[] jArr, long j) {
        int length = jArr.length - 1;
        int i = 0;
        while (i <= length) {
            int i2 = (i + length) >>> 1;
            long j2 = jArr[i2];
            if (j > j2) {
                i = i2 + 1;
            } else if (j >= j2) {
                return i2;
            } else {
                length = i2 - 1;
            }
        }
        return -(i + 1);
    }

    /** TunnelStartJob's name for buildRouteRulesJson (geo rule id -> its rule set JSON). */
    public static String buildTrustTunnelRouting(RoutingPolicy routingPolicy, java.util.Map geoAssets) {
        return buildRouteRulesJson(routingPolicy, new LinkedHashMap(geoAssets));
    }

    /** A SupervisorJob with no parent. */
    public static kotlinx.coroutines.CompletableJob supervisorJob() {
        return kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    }

    public static String buildRouteRulesJson(RoutingPolicy routingPolicy, LinkedHashMap linkedHashMap) {
        Set requiredLists = NetworkUtils.requiredGeoLists(routingPolicy);
        // Every geo list required by the policy must be present as a key, with its JSON text as
        // the value.
        if (!linkedHashMap.keySet().containsAll(requiredLists)) {
            CheckUtils.fail("Не загружены гео-списки для TrustTunnel");
            return null;
        }
        Iterable<String> iterable = requiredLists;
        int capacity = MapUtils.capacityFor(CollectionUtils.sizeOr(iterable, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        // The key is the list's tag and the value is its parsed JSON object. expandRuleSets looks
        // rule sets up in this map.
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity);
        for (String str : iterable) {
            linkedHashMap2.put(ConfigSupport.tagFor(str), JsonElements.asObject(JsonFormat.DEFAULT.parse((String) MapUtils.getValue(str, linkedHashMap))));
        }
        Iterable iterable2 = linkedHashMap2.keySet();
        int capacity2 = MapUtils.capacityFor(CollectionUtils.sizeOr(iterable2, 10));
        LinkedHashMap linkedHashMap3 = new LinkedHashMap(capacity2 >= 16 ? capacity2 : 16);
        for (Object key : iterable2) {
            // Only the tags matter to buildRouteConfig here. rule_set references are later
            // replaced inline, and the output holds only version, final, domain_strategy and
            // rules.
            linkedHashMap3.put(key, "/unused/" + ((String) key) + ".json");
        }
        JsonObject config = ConfigSupport.buildRouteConfig(routingPolicy, linkedHashMap3);
        JsonElement rules = (JsonElement) config.get("rules");
        // Throws if the generated config has no "rules".
        rules.getClass();
        JsonArray rulesArray = JsonElements.asArray(rules);
        ArrayList arrayList = new ArrayList(CollectionUtils.sizeOr(rulesArray, 10));
        Iterator it2 = rulesArray.iterator();
        while (it2.hasNext()) {
            arrayList.add(JsonElements.asObject((JsonElement) it2.next()));
        }
        // Only rules whose action is "route" or "reject" are kept; a rule with no action is
        // dropped.
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            Iterable iterable3 = (Iterable) ArrayUtils.setOf(new String[]{"route", "reject"});
            JsonElement action = (JsonElement) ((JsonObject) obj).get("action");
            String a = action != null ? JsonElements.asPrimitive(action).getContent() : null;
            if (ListsKt.contains(iterable3, a)) {
                arrayList2.add(obj);
            }
        }
        ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOr(arrayList2, 10));
        Iterator it3 = arrayList2.iterator();
        while (it3.hasNext()) {
            arrayList3.add(expandRuleSets(linkedHashMap2, (JsonObject) it3.next()));
        }
        List compacted = ListsKt.compact(arrayList3);
        JsonMapBuilder builder = new JsonMapBuilder();
        SharedHelpers.putNumber(builder, "version", 1);
        JsonElement finalOutbound = (JsonElement) config.get("final");
        // Throws if the generated config has no "final".
        finalOutbound.getClass();
        builder.put(finalOutbound, "final");
        SharedHelpers.putString(builder, "domain_strategy", routingPolicy.domainStrategy);
        builder.put(new JsonArray(compacted), "rules");
        return builder.build().toString();
    }

    /**
     * Works on a copy and recurses into nested "rules". Each "rule_set" entry is replaced by an
     * OR-mode logical rule whose rules are the referenced sets' rules, themselves expanded.
     * Example: {"rule_set":["x"],"outbound":"direct"} becomes
     * {"outbound":"direct","type":"logical","mode":"or","rules":[rules of x]}.
     */
    public static final JsonObject expandRuleSets(LinkedHashMap linkedHashMap, JsonObject rule) {
        rule.getClass();
        LinkedHashMap copy = new LinkedHashMap(rule);
        JsonElement nested = (JsonElement) copy.get("rules");
        if (nested != null) {
            JsonArray nestedArray = JsonElements.asArray(nested);
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOr(nestedArray, 10));
            Iterator it = nestedArray.iterator();
            while (it.hasNext()) {
                arrayList.add(expandRuleSets(linkedHashMap, JsonElements.asObject((JsonElement) it.next())));
            }
            copy.put("rules", new JsonArray(arrayList));
        }
        JsonElement ruleSets = (JsonElement) copy.remove("rule_set");
        if (ruleSets != null) {
            JsonArray ruleSetArray = JsonElements.asArray(ruleSets);
            ArrayList arrayList2 = new ArrayList();
            Iterator it2 = ruleSetArray.iterator();
            while (it2.hasNext()) {
                JsonElement setRules = (JsonElement) ((JsonObject) MapUtils.getValue(JsonElements.asPrimitive((JsonElement) it2.next()).getContent(), linkedHashMap)).get("rules");
                setRules.getClass();
                JsonArray setRulesArray = JsonElements.asArray(setRules);
                ArrayList arrayList3 = new ArrayList(CollectionUtils.sizeOr(setRulesArray, 10));
                Iterator it3 = setRulesArray.iterator();
                while (it3.hasNext()) {
                    arrayList3.add(expandRuleSets(linkedHashMap, JsonElements.asObject((JsonElement) it3.next())));
                }
                CollectionAdds.addAll(arrayList2, arrayList3);
            }
            // The check runs after "rule_set" is removed. Any other remaining key fails, including
            // an existing "rules", so a rule cannot have both "rules" and "rule_set".
            Iterator it4 = copy.keySet().iterator();
            while (true) {
                if (!it4.hasNext()) {
                    copy.put("type", JsonElements.primitive("logical"));
                    copy.put("mode", JsonElements.primitive("or"));
                    copy.put("rules", new JsonArray(arrayList2));
                    break;
                } else if (!ArrayUtils.setOf(new String[]{"action", "outbound", "method", "invert"}).contains((String) it4.next())) {
                    CheckUtils.fail("Некорректный состав гео-правила");
                    return null;
                }
            }
        }
        return new JsonObject(copy);
    }

    /**
     * Blank names and the CLASS kind are rejected. The element count is read after builderAction
     * has filled the builder.
     */
    public static final SerialDescriptor buildSerialDescriptor(String str, SerialKind kind, SerialDescriptor[] typeParameters, ActionConfig builderAction) {
        if (!StringUtils.isBlank(str)) {
            if (!kind.equals(StructureKinds.CLASS)) {
                ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(str);
                builderAction.call(builder);
                return new SerialDescriptorImpl(str, kind, builder.getElementNames$kotlinx_serialization_core().size(), ArrayUtils.toList(typeParameters), builder);
            }
            CheckUtils.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        CheckUtils.fail("Blank serial names are prohibited");
        return null;
    }

    /**
     * Same checks as buildSerialDescriptor, but no builder action runs before the element count is
     * read.
     */
    public static SerialDescriptor createDescriptor(String str, SerialKind kind, SerialDescriptor[] typeParameters) {
        if (!StringUtils.isBlank(str)) {
            if (!kind.equals(StructureKinds.CLASS)) {
                ClassSerialDescriptorBuilder builder = new ClassSerialDescriptorBuilder(str);
                return new SerialDescriptorImpl(str, kind, builder.getElementNames$kotlinx_serialization_core().size(), ArrayUtils.toList(typeParameters), builder);
            }
            CheckUtils.fail("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
            return null;
        }
        CheckUtils.fail("Blank serial names are prohibited");
        return null;
    }

    public static final void checkContentLength(Long l, long j, io.ktor.http.HttpMethod httpMethod) {
        httpMethod.getClass();
        // No check is made when the expected length is unknown or negative, or for method HEAD.
        if (l == null || l.longValue() < 0 || httpMethod.equals(io.ktor.http.HttpMethod.Companion.getHead())) {
            return;
        }
        long longValue = l.longValue();
        // Example: expected 10 with 8 received throws.
        if (longValue != j) {
            throw new IllegalStateException(("Content-Length mismatch: expected " + l + " bytes, but received " + j + " bytes").toString());
        }
    }

    // Keeps items that pass every filter, dropping leading, repeated and trailing separators.
    public static final FilteredMenu buildFilterList(NodeHolder node) {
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
            // Separators before the first kept item are dropped.
            if (first && item == MenuSeparator.INSTANCE) {
                continue;
            }
            // A rejected item leaves previous unchanged, so separators on both sides of it still
            // collapse into one.
            if (item == MenuSeparator.INSTANCE && previous == MenuSeparator.INSTANCE) {
                continue;
            }
            // Separators bypass the filters. An item is kept only if every filter returns true.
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
        // A trailing separator is removed; at most one can remain because repeats were collapsed.
        if ((!result.isEmpty() ? result.content[result.size - 1] : null) == MenuSeparator.INSTANCE) {
            result.removeAt(result.size - 1);
        }
        ItemListView view = result.view;
        // The view is created once and cached on the list.
        if (view == null) {
            view = new ItemListView(result, (byte) 0);
            result.view = view;
        }
        return new FilteredMenu(view);
    }

    public static final String joinContinuationLines(String str) {
        List parts = StringUtils.split(str, new String[]{"\\\n"});
        // Text without a backslash-newline pair is returned as is.
        if (parts.size() == 1) {
            return str;
        }
        return ListsKt.joinToString(parts, "", null, null, new TextTransform((byte) 12), 30);
    }

    public static final long currentThreadId() {
        Thread currentThread = Thread.currentThread();
        return currentThread.getId();
    }

    public static final int countOccurrences(String str, String str2) {
        // Split pieces minus one, so "a,b,c" with "," gives 2.
        return StringUtils.split(str, new String[]{str2}).size() - 1;
    }

    public static final BidiDirection resolveCaretOffset(Tag tag, int i) {
        LayoutInput input = tag.layoutInput;
        ParagraphSet paragraphs = tag.paragraphs;
        // Empty text always uses the run direction at i.
        if (input.annotatedText.text.length() != 0) {
            int line = paragraphs.lineForOffset(i);
            // If i shares its line with the offset before or after it, the paragraph direction
            // applies. A lone offset on its line uses the run direction.
            if (i != 0 && line == paragraphs.lineForOffset(i - 1) || i != input.annotatedText.text.length() && line == paragraphs.lineForOffset(i + 1)) {
                return tag.paragraphDirection(i);
            }
        }
        return tag.bidiRunDirection(i);
    }

    public static final int indexOfUnquoted(String str, boolean z, char c, int i) {
        int i2;
        str.getClass();
        // Escaped quotes become "__", which has the same length. This stops them toggling quote
        // state and keeps indices aligned with str.
        String replaceEscapedQuotes = replaceEscapedQuotes(StringUtils.drop(i, str), z);
        Character ch = null;
        int i3 = 0;
        for (int i4 = 0; i4 < replaceEscapedQuotes.length(); i4++) {
            char charAt = replaceEscapedQuotes.charAt(i4);
            i2 = i3 + 1;
            if (charAt == c && ch == null) {
                // The index is relative to str, not to the dropped suffix.
                return i3 + i;
            }
            // A quote opened by one character closes only on the same character, so ' inside "..."
            // is ignored.
            if (charAt == '\"' || charAt == '\'') {
                if (ch == null) {
                    ch = Character.valueOf(charAt);
                } else if (ch.charValue() == charAt) {
                    ch = null;
                }
            }
            i3 = i2;
        }
        return -1;
    }

    public static final boolean isSameColorScheme(UpdateSink sink, boolean z) {
        Coordinates coordinates;
        LayoutState state = sink.layoutState;
        // Returns false until layout coordinates exist.
        if (state == null || (coordinates = state.coordinates()) == null) {
            return false;
        }
        return SelectionBounds.contains(SelectionBounds.visibleBounds(coordinates), sink.handlePosition(z));
    }

    // Packs four 15-bit values into one long and sets the top bit.
    public static long packFourIntsToLong(int i, int i2, int i3, int i4) {
        // Inputs outside 0..32767 lose their high bits; for example 32768 packs as 0.
        return (long) (i2 & 0x7fff) << 15 | i & 0x7fff | (long) (i3 & 0x7fff) << 30 | (long) (i4 & 0x7fff) << 45
                | 0x8000000000000000L;
    }

    public static String replaceEscapedQuotes(String str, boolean z) {
        // With z set, a string whose first quote character is a single quote is returned
        // unchanged.
        if (z) {
            for (int i = 0; i < str.length(); i++) {
                char charValue = str.charAt(i);
                if (charValue == '\"' || charValue == '\'') {
                    if (charValue == '\'') {
                        return str;
                    }
                    break;
                }
            }
        }
        return TextUtilsKt.replace(TextUtilsKt.replace(str, "\\\"", "__"), "\\'", "__");
    }

    public static final float toPixelSize(long j, float f, UnitDensity density) {
        long b = TextUnits.unitType(j);
        // For the first unit type, the scaled path is used only when m() exceeds 1.05; otherwise
        // h0 converts j directly.
        if (UnitTypes.equal(b, 4294967296L)) {
            if (density.fontScale() > 1.05d) {
                return (TextUnits.value(j) / TextUnits.value(density.toSp(f))) * f;
            }
            return density.toPx(j);
        } else if (UnitTypes.equal(b, 8589934592L)) {
            return TextUnits.value(j) * f;
        } else {
            // Any other unit type gives NaN.
            return Float.NaN;
        }
    }

    public static final void applyForegroundColor(Spannable spannable, long j, int i, int i2) {
        // A color of 16 adds no span.
        if (j != 16) {
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge is not colored.
            spannable.setSpan(new ForegroundColorSpan(ColorUtils.toColorInt(j)), i, i2, 33);
        }
    }

    public static final void applyTextSize(Spannable spannable, long j, UnitDensity density, int i, int i2) {
        long b = TextUnits.unitType(j);
        if (UnitTypes.equal(b, 4294967296L)) {
            // AbsoluteSizeSpan with dip false takes pixels, so the converted size is rounded to
            // whole pixels.
            spannable.setSpan(new AbsoluteSizeSpan(MathUtils.roundToInt(density.toPx(j)), false), i, i2, 33);
        } else if (UnitTypes.equal(b, 8589934592L)) {
            spannable.setSpan(new RelativeSizeSpan(TextUnits.value(j)), i, i2, 33);
        }
    }

    public static final void applyLocaleSpan(Spannable spannable, LocaleListSpec localeList, int i, int i2) {
        // A null list adds no span.
        if (localeList != null) {
            ArrayList arrayList = new ArrayList(CollectionUtils.sizeOr(localeList, 10));
            Iterator it = localeList.locales.iterator();
            while (it.hasNext()) {
                arrayList.add(((LocaleSpec) it.next()).locale);
            }
            Locale[] locales = (Locale[]) arrayList.toArray(new Locale[0]);
            spannable.setSpan(new LocaleSpan(new LocaleList(Arrays.copyOf(locales, locales.length))), i, i2, 33);
        }
    }

    public abstract void onActiveChanged(boolean z);

    public abstract void onEnabledChanged(boolean z);

    public abstract void onFailure(IOException iOException);
}
