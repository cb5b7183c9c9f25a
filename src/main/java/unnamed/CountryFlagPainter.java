/*
 * A draw callback that paints a small flag for a country code onto the DrawScope it receives. The
 * code is upper-cased and matched against a fixed set of codes. Each match yields a painter: a
 * GradientPainter over a list of stripe colors, a TwoColorPainter, or an ActionHandler of a fixed
 * kind. A matched flag is painted and then outlined in accentColor. A null or unrecognised code
 * instead gets an outline fallback icon drawn in fillColor.
 */
package unnamed;

import androidx.compose.ui.graphics.drawscope.DrawScope;
import java.util.List;
import java.util.Locale;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CountryFlagPainter implements Function1 {
   public final String countryCode;
   public final long fillColor;
   public final long accentColor;

   public CountryFlagPainter(String countryCode, long fillColor, long accentColor) {
      super();
      this.countryCode = countryCode;
      this.fillColor = fillColor;
      this.accentColor = accentColor;
   }

   @Override
   public final Object invoke(Object receiver) {
      DrawScope drawScope = (DrawScope)receiver;
      String code = this.countryCode;
      Function1 flag = null;
      if (code != null) {
         // Upper-casing with Locale.ROOT makes the match independent of the device locale, so "de"
         // and "De" both select the "DE" case.
         code = code.toUpperCase(Locale.ROOT);
         // Colors.DEFAULT serves as one stripe color in several of the flags below.
         long defaultColor = Colors.DEFAULT;
         List colors;
         switch (code) {
            case "DE":
               colors = CollectionUtils.listOf(new HashSeed[]{new HashSeed(ColorUtils.argb(4278190080L)), new HashSeed(ColorUtils.argb(4292673536L)), new HashSeed(ColorUtils.argb(4294954496L))});
               // The byte given to GradientPainter is 0 for most flags and 1 only for FR.
               flag = new GradientPainter(colors, (byte)0);
               break;
            case "EE":
               colors = CollectionUtils.listOf(new HashSeed[]{new HashSeed(ColorUtils.argb(4278219470L)), new HashSeed(ColorUtils.argb(4278190080L)), new HashSeed(defaultColor)});
               flag = new GradientPainter(colors, (byte)0);
               break;
            case "EU":
               flag = new ActionHandler((byte)24);
               break;
            case "FI":
               flag = new TwoColorPainter(defaultColor, ColorUtils.argb(4278202220L));
               break;
            case "FR":
               colors = CollectionUtils.listOf(new HashSeed[]{new HashSeed(ColorUtils.argb(4278199189L)), new HashSeed(defaultColor), new HashSeed(ColorUtils.argb(4293732665L))});
               flag = new GradientPainter(colors, (byte)1);
               break;
            // GB and UK build the same ActionHandler kind, so both codes draw the same flag.
            case "GB":
               flag = new ActionHandler((byte)23);
               break;
            case "JP":
               flag = new ActionHandler((byte)21);
               break;
            case "LV":
               flag = new ActionHandler((byte)20);
               break;
            case "NL":
               colors = CollectionUtils.listOf(new HashSeed[]{new HashSeed(ColorUtils.argb(4289600552L)), new HashSeed(defaultColor), new HashSeed(ColorUtils.argb(4280370827L))});
               flag = new GradientPainter(colors, (byte)0);
               break;
            case "PL":
               colors = CollectionUtils.listOf(new HashSeed[]{new HashSeed(defaultColor), new HashSeed(ColorUtils.argb(4292613180L))});
               flag = new GradientPainter(colors, (byte)0);
               break;
            case "RU":
               colors = CollectionUtils.listOf(new HashSeed[]{new HashSeed(defaultColor), new HashSeed(ColorUtils.argb(4278204838L)), new HashSeed(ColorUtils.argb(4292160286L))});
               flag = new GradientPainter(colors, (byte)0);
               break;
            case "SE":
               flag = new TwoColorPainter(ColorUtils.argb(4278217383L), ColorUtils.argb(4294888448L));
               break;
            case "UK":
               flag = new ActionHandler((byte)23);
               break;
            case "US":
               flag = new ActionHandler((byte)22);
               break;
            // An unmatched code leaves flag null, which selects the fallback icon below.
            default:
               break;
         }
      }

      if (flag == null) {
         // Fallback icon: circle with a horizontal line and a vertical oval
         float size = SizeUtils.minDimension(DrawHelpers.size(drawScope)) / 2.6F;
         // Size packs width in the high 32 bits and height in the low 32 bits as float bits;
         // halving each gives the center point.
         float cx = Float.intBitsToFloat((int)(DrawHelpers.size(drawScope) >> 32)) / 2.0F;
         float cy = Float.intBitsToFloat((int)(DrawHelpers.size(drawScope) & 4294967295L)) / 2.0F;
         // The center is repacked into the same two-float long layout that Offset uses.
         long center = (long)Float.floatToRawIntBits(cx) << 32 | Float.floatToRawIntBits(cy) & 4294967295L;
         DrawHelpers.drawCircle(drawScope, this.fillColor, size, center, new StrokeStyle(1.4F, 0.0F, 0, 0, 30), 104);
         float startX = Float.intBitsToFloat((int)(center >> 32)) - size;
         float centerY = Float.intBitsToFloat((int)(center & 4294967295L));
         // The horizontal line spans the full diameter, from center x minus the radius to center x
         // plus the radius, at the center's y.
         long start = (long)Float.floatToRawIntBits(startX) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L;
         float endX = Float.intBitsToFloat((int)(center >> 32)) + size;
         long end = (long)Float.floatToRawIntBits(endX) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L;
         DrawHelpers.drawLine(drawScope, this.fillColor, start, end, 1.4F, 0, 496);
         // The oval's top-left is half a radius left of and one radius above the center, and it is
         // one radius wide and one diameter tall, so it stays centered.
         float left = Float.intBitsToFloat((int)(center >> 32)) - size * 0.5F;
         float top = Float.intBitsToFloat((int)(center & 4294967295L)) - size;
         float height = size * 2.0F;
         DrawHelpers.drawOval(drawScope, this.fillColor, (long)Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 4294967295L, (long)Float.floatToRawIntBits(size) << 32 | Float.floatToRawIntBits(height) & 4294967295L, new StrokeStyle(1.4F, 0.0F, 0, 0, 30));
      } else {
         // The flag is painted first so the border is drawn on top of its edges.
         flag.invoke(drawScope);
         StrokeStyle border = new StrokeStyle(1.0F, 0.0F, 0, 0, 30);
         // Only matched flags get the accentColor border; the fallback icon has none.
         DrawHelpers.drawRect(drawScope, this.accentColor, 0L, 0L, 0.0F, border, 110);
      }
      return Unit.INSTANCE;
   }
}
