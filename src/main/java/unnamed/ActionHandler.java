/*
 * Runs one of several callbacks chosen by the byte kind fixed at construction. invoke casts its
 * single argument to the type that kind expects, then changes that object, maps it to a value, or
 * draws into it. Drawing kinds read the area size from DrawHelpers.size, which holds width in the
 * high 32 bits and height in the low 32 bits, and they pack offsets, sizes and centres the same
 * way. Kinds with no work, and any unlisted kind, still cast the argument and return
 * Unit.INSTANCE, so an argument of the wrong type throws ClassCastException even there.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.Unit;

public final class ActionHandler implements ActionConfig {

    /**
     * The cast in each case is that kind's argument contract. The getClass() calls only throw
     * NullPointerException on a null argument before any field is touched.
     */
    @Override
    public final Object invoke(Object p0) {
        switch (kind) {
            // Sets both flags whatever their earlier values were, and returns Unit.
            case 0: {
                StateFlags flags = (StateFlags) p0;
                flags.getClass();
                flags.isDirty = true;
                flags.isReady = true;
                return Unit.INSTANCE;
            }
            case 1: {
                String str = (String) p0;
                str.getClass();
                // Maps a mode code to a display label. "block" and "direct" each get their own
                // label, and any other string, including an empty one, gives "VPN".
                return str.equals("block") ? "Блокировка" : str.equals("direct") ? "Напрямую" : "VPN";
            }
            case 2: {
                // Wraps the argument in a new TimeoutConfig and sets connect 120000, read 10000
                // and write 30000. Case 3 applies the same three values.
                TimeoutConfig config = new TimeoutConfig(p0);
                config.getClass();
                config.setConnectTimeout(120000L);
                config.setReadTimeout(10000L);
                config.setWriteTimeout(30000L);
                return Unit.INSTANCE;
            }
            case 3: {
                TimeoutConfig config = new TimeoutConfig(p0);
                config.getClass();
                config.setConnectTimeout(120000L);
                config.setReadTimeout(10000L);
                config.setWriteTimeout(30000L);
                return Unit.INSTANCE;
            }
            case 4: {
                TextTriple triple = (TextTriple) p0;
                triple.getClass();
                // Joins the parts as "first second: third", so the parts a, b and c give "a b: c".
                return StringHelpers.concat(triple.first, " ", triple.second, ": ", triple.third);
            }
            case 5: {
                AppInfo info = (AppInfo) p0;
                info.getClass();
                return info.name;
            }
            case 6: {
                CharSequence sequence = (CharSequence) p0;
                sequence.getClass();
                // The length is returned boxed as an Integer.
                return sequence.length();
            }
            case 7: {
                Tag tag = (Tag) p0;
                // Only casts the argument, then breaks to the shared Unit return. Cases 11, 12, 18
                // and default behave the same way.
                break;
            }
            case 8: {
                Long value = (Long) p0;
                // Returns the same Long. longValue() only unboxes it, which throws on null.
                value.longValue();
                return value;
            }
            case 9: {
                NodeScope scope = (NodeScope) p0;
                scope.getClass();
                // Registers a ScrollHandlerTask under ScrollKey.KEY and an AutoConnectTask under
                // AutoConnectManager.KEY on the same scope, in that order.
                scope.provide(ScrollKey.KEY, new ScrollHandlerTask(3, null));
                scope.provide(AutoConnectManager.KEY, new AutoConnectTask(2, null, (byte) 0));
                return Unit.INSTANCE;
            }
            case 10:
                ((PendingTask) p0).perform();
                return Unit.INSTANCE;
            case 11: {
                EmptyState state = (EmptyState) p0;
                break;
            }
            case 12: {
                EmptyState state = (EmptyState) p0;
                break;
            }
            case 13: {
                ComponentScope scope = (ComponentScope) p0;
                scope.getClass();
                // Returns TvDevice when the Context read from the composition local reports the
                // android.software.leanback system feature, and PhoneDevice otherwise.
                return ((Context) ContextUtils.getLocal(scope, CompositionLocals.LocalSecond)).getPackageManager().hasSystemFeature("android.software.leanback") ? TvDevice.INSTANCE : PhoneDevice.INSTANCE;
            }
            case 14: {
                StringHolder holder = (StringHolder) p0;
                holder.getClass();
                // Returns the length of the held string, boxed as an Integer.
                return holder.value.length();
            }
            case 15: {
                Long value = (Long) p0;
                value.getClass();
                // Only null-checks the Long. The value itself is not used.
                return Unit.INSTANCE;
            }
            case 16: {
                LayoutNode node = (LayoutNode) p0;
                ModifierNode modifierNode = null;
                // Only ModifierNode instances can be flagged, so other LayoutNodes pass without a
                // message. A deactivated node is logged at Error level but still returns Unit, so
                // the caller is not stopped.
                if (node instanceof ModifierNode) {
                    modifierNode = (ModifierNode) node;
                }
                if (modifierNode != null && modifierNode.isDeactivated) {
                    AppLogger.log(LogLevel.Error, "Apply is called on deactivated node " + node);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Element element = (Element) p0;
                // True for every element except ElementWrapper instances, so it works as a filter
                // that skips wrappers.
                return !(element instanceof ElementWrapper);
            }
            case 18: {
                EmptyState state = (EmptyState) p0;
                break;
            }
            case 19: {
                ModifierSource source = (ModifierSource) p0;
                // Returns the source narrowed to ModifierWithHandler, or null when it is of any
                // other type.
                return source instanceof ModifierWithHandler ? (ModifierWithHandler) source : null;
            }
            case 20: {
                // Offsets and sizes are packed as two floats in one long (x in the high bits)
                DrawScope scope = (DrawScope) p0;
                scope.getClass();
                // This first call passes zero for both the packed offset and the packed size, with
                // trailing argument 126. The explicit rectangles below pass 120.
                DrawHelpers.drawRect(scope, ColorUtils.toColor(4288557113L), 0L, 0L, 0.0F, null, 126);
                long base = Colors.BASE;
                // For a 100x50 area, top is 20, so the band starts at (0, 20), spans the full
                // width of 100 and is 10 tall (0.2 of 50). It therefore covers 40% to 60% of the
                // height.
                float top = Float.intBitsToFloat((int) (DrawHelpers.size(scope) & 0xffffffffL)) * 0.4F;
                long topLeft = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL;
                float width = Float.intBitsToFloat((int) (DrawHelpers.size(scope) >> 32));
                float height = Float.intBitsToFloat((int) (DrawHelpers.size(scope) & 0xffffffffL)) * 0.2F;
                DrawHelpers.drawRect(scope, base, topLeft,
                        (long) Float.floatToRawIntBits(width) << 32
                        | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0F, null, 120);
                return Unit.INSTANCE;
            }
            case 21: {
                DrawScope scope = (DrawScope) p0;
                scope.getClass();
                DrawHelpers.drawRect(scope, Colors.BASE, 0L, 0L, 0.0F, null, 126);
                long color = ColorUtils.toColor(4290510893L);
                // The radius scales with height only. For a 100x50 area the circle sits at (50,
                // 25) with radius 15, so it fits vertically whatever the width.
                float radius = Float.intBitsToFloat((int) (DrawHelpers.size(scope) & 0xffffffffL)) * 0.3F;
                float centerX = Float.intBitsToFloat((int) (DrawHelpers.size(scope) >> 32)) / 2.0F;
                float centerY = Float.intBitsToFloat((int) (DrawHelpers.size(scope) & 0xffffffffL)) / 2.0F;
                long packedX = Float.floatToRawIntBits(centerX);
                // The centre is packed with x high and y low like the other offsets; only the
                // operands are written in the reverse order.
                DrawHelpers.drawCircle(scope, color, radius, Float.floatToRawIntBits(centerY) & 0xffffffffL | packedX << 32, null, 120);
                return Unit.INSTANCE;
            }
            case 22: {
                DrawScope scope = (DrawScope) p0;
                scope.getClass();
                // Draws thirteen equal horizontal stripes. With height 130 each stripe is 10 tall
                // and stripe i starts at y = 10*i. Even i (0, 2, ..., 12) use the constant colour
                // and odd i use Colors.BASE, so the first and last stripes share the constant
                // colour.
                float stripeHeight = Float.intBitsToFloat((int) (DrawHelpers.size(scope) & 0xffffffffL)) / 13.0F;
                for (int i = 0; i < 13; i++) {
                    DrawHelpers.drawRect(scope, i % 2 == 0 ? ColorUtils.toColor(4289927490L) : Colors.BASE,
                            (long) Float.floatToRawIntBits(0.0F) << 32
                            | Float.floatToRawIntBits(i * stripeHeight) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawHelpers.size(scope) >> 32))) << 32
                            | Float.floatToRawIntBits(stripeHeight) & 0xffffffffL, 0.0F, null, 120);
                }
                // Draws a rectangle at the origin, 0.4 of the width wide and seven stripe heights
                // tall. For 100x130 it is 40 by 70, ending at the bottom of stripe 6.
                DrawHelpers.drawRect(scope, ColorUtils.toColor(4278858081L), 0L,
                        (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (DrawHelpers.size(scope) >> 32)) * 0.4F) << 32
                        | Float.floatToRawIntBits(stripeHeight * 7.0F) & 0xffffffffL, 0.0F, null, 120);
                return Unit.INSTANCE;
            }
            case 23: {
                DrawScope scope = (DrawScope) p0;
                scope.getClass();
                float width = Float.intBitsToFloat((int) (DrawHelpers.size(scope) >> 32));
                float height = Float.intBitsToFloat((int) (DrawHelpers.size(scope) & 0xffffffffL));
                DrawHelpers.drawRect(scope, ColorUtils.toColor(4278264169L), 0L, 0L, 0.0F, null, 126);
                // save() must pair with the restore() below. The clip set between them confines
                // the diagonal strokes to the width x height area, and it is lifted before the
                // bars are drawn.
                scope.getDrawContext().getCanvas().save();
                Canvas canvas = scope.getDrawContext().getCanvas();
                canvas.getClass();
                DrawHelpers.clipRect(canvas, 0.0F, 0.0F, width, height, 1);
                long base = Colors.BASE;
                long start = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                long end = (long) Float.floatToRawIntBits(width) << 32
                        | Float.floatToRawIntBits(height) & 0xffffffffL;
                // Two diagonals, top-left to bottom-right and top-right to bottom-left, are
                // stroked at 0.22 of the height. A narrower pair at 0.1 of the height is then
                // drawn over the same lines in the accent colour.
                float wideStroke = height * 0.22F;
                DrawHelpers.drawLine(scope, base, start, end, wideStroke, 0, 496);
                DrawHelpers.drawLine(scope, base,
                        (long) Float.floatToRawIntBits(width) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(0.0F) << 32
                        | Float.floatToRawIntBits(height) & 0xffffffffL, wideStroke, 0, 496);
                long accent = ColorUtils.toColor(4291301422L);
                long accentStart = (long) Float.floatToRawIntBits(0.0F) << 32 | Float.floatToRawIntBits(0.0F) & 0xffffffffL;
                long accentEnd = (long) Float.floatToRawIntBits(width) << 32
                        | Float.floatToRawIntBits(height) & 0xffffffffL;
                float narrowStroke = height * 0.1F;
                DrawHelpers.drawLine(scope, accent, accentStart, accentEnd, narrowStroke, 0, 496);
                DrawHelpers.drawLine(scope, ColorUtils.toColor(4291301422L),
                        (long) Float.floatToRawIntBits(width) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(0.0F) << 32
                        | Float.floatToRawIntBits(height) & 0xffffffffL, narrowStroke, 0, 496);
                scope.getDrawContext().getCanvas().restore();
                // The bars are centred. The wide horizontal bar spans 0.37h to 0.63h and the wide
                // vertical bar spans 0.4w to 0.6w. The accent bars span 0.43h to 0.57h and 0.44w
                // to 0.56w, so each lies in the middle of its wider bar and must be drawn after it
                // to stay visible. For 100x50 the wide horizontal bar runs from y 18.5 to 31.5.
                DrawHelpers.drawRect(scope, base,
                        (long) Float.floatToRawIntBits(0.0F) << 32
                        | Float.floatToRawIntBits(0.37F * height) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(width) << 32
                        | Float.floatToRawIntBits(0.26F * height) & 0xffffffffL, 0.0F, null, 120);
                DrawHelpers.drawRect(scope, base,
                        (long) Float.floatToRawIntBits(width * 0.4F) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(width * 0.2F) << 32
                        | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0F, null, 120);
                DrawHelpers.drawRect(scope, ColorUtils.toColor(4291301422L),
                        (long) Float.floatToRawIntBits(0.0F) << 32
                        | Float.floatToRawIntBits(0.43F * height) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(width) << 32
                        | Float.floatToRawIntBits(0.14F * height) & 0xffffffffL, 0.0F, null, 120);
                DrawHelpers.drawRect(scope, ColorUtils.toColor(4291301422L),
                        (long) Float.floatToRawIntBits(0.44F * width) << 32
                        | Float.floatToRawIntBits(0.0F) & 0xffffffffL,
                        (long) Float.floatToRawIntBits(width * 0.12F) << 32
                        | Float.floatToRawIntBits(height) & 0xffffffffL, 0.0F, null, 120);
                return Unit.INSTANCE;
            }
            case 24: {
                DrawScope scope = (DrawScope) p0;
                scope.getClass();
                DrawHelpers.drawRect(scope, ColorUtils.toColor(4278203289L), 0L, 0L, 0.0F, null, 126);
                long color = ColorUtils.toColor(4294953984L);
                // The radius is 0.18 of the height, centred in the area, so 100x50 gives radius 9
                // at (50, 25). Unlike the other shapes, the circle gets a StrokeStyle built with
                // 2.0 as its first argument instead of a null style.
                float radius = Float.intBitsToFloat((int) (DrawHelpers.size(scope) & 0xffffffffL)) * 0.18F;
                float centerX = Float.intBitsToFloat((int) (DrawHelpers.size(scope) >> 32)) / 2.0F;
                float centerY = Float.intBitsToFloat((int) (DrawHelpers.size(scope) & 0xffffffffL)) / 2.0F;
                DrawHelpers.drawCircle(scope, color, radius, (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL,
                        new StrokeStyle(2.0F, 0.0F, 0, 0, 30), 104);
                return Unit.INSTANCE;
            }
            case 25: {
                CollectionState state = (CollectionState) p0;
                // Clears failedPlacement, then appends a fresh DisposeEffect to state.items. Each
                // call adds one more entry and never reuses an earlier one.
                state.failedPlacement = false;
                DisposeEffect effect = new DisposeEffect(2, null);
                state.items.add(effect);
                return Unit.INSTANCE;
            }
            case 26:
                // The whole result comes from Utils.apply.
                return Utils.apply(p0);
            case 27: {
                NodeScope scope = (NodeScope) p0;
                scope.getClass();
                // Dispatches a new ChatInfoUseCaseImpl through the node's owner for Phase.Layout.
                scope.node.owner.dispatch(Phase.Layout, new ChatInfoUseCaseImpl(3, null));
                return Unit.INSTANCE;
            }
            case 28: {
                CandidateState state = (CandidateState) p0;
                // Accepts every candidate without reading it.
                return Boolean.TRUE;
            }
            default: {
                EmptyState state = (EmptyState) p0;
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Selects the branch of invoke. Codes 0 to 28 have explicit cases and every other byte value
     * goes to default.
     */
    public final byte kind;

    /**
     * The marker argument is ignored, so this constructor always yields the kind-25 handler.
     */
    public ActionHandler(DefaultMarker marker) {
        super();
        this.kind = 25;
    }

    public ActionHandler(byte kind) {
        super();
        this.kind=kind;
    }
}
