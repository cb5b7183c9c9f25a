/*
 * Wraps an android.graphics.Path and edits it in place: it appends other wrapped paths or rounded
 * rectangles, runs boolean ops, translates it and measures its bounds. The bounds RectF, radii
 * array and Matrix are each created on first use and then reused, so addRoundRect and getBounds
 * write into the same rectangle. The translation offset is packed into one long in the same way as
 * the corner radii.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class PathWrapper {
   public RectF bounds;
   public float[] radii;
   public Matrix matrix;
   public final Path path;

   public PathWrapper(Path path_) {
      this.path = path_;
   }

   public static void add(PathWrapper target, PathWrapper other) {
      Path path = target.path;
      // A null other fails this instanceof test and raises UnsupportedOperationException rather
      // than a NullPointerException. Otherwise the other path is appended at zero offset.
      if (!(other instanceof PathWrapper)) {
         throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
      }
      path.addPath(other.path, Float.intBitsToFloat(0), Float.intBitsToFloat(0));
   }

   /**
    * Replaces this path with path1 combined with path2 and returns whether Android's Path.op
    * succeeded.
    */
   public final boolean op(PathWrapper path1, PathWrapper path2, int opValue) {
      Path.Op operator;
      // Codes 0, 1, 2 and 4 map to DIFFERENCE, INTERSECT, UNION and REVERSE_DIFFERENCE. Code 3 and
      // every other value, including negatives, fall through to XOR.
      if (opValue == 0) {
         operator = Path.Op.DIFFERENCE;
      } else if (opValue == 1) {
         operator = Path.Op.INTERSECT;
      } else if (opValue == 4) {
         operator = Path.Op.REVERSE_DIFFERENCE;
      } else if (opValue == 2) {
         operator = Path.Op.UNION;
      } else {
         operator = Path.Op.XOR;
      }

      // Null operands fail these checks and raise UnsupportedOperationException.
      if (!(path1 instanceof PathWrapper)) {
         throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
      }
      Path first = path1.path;
      if (!(path2 instanceof PathWrapper)) {
         throw new UnsupportedOperationException("Unable to obtain android.graphics.Path");
      }
      Path second = path2.path;
      return this.path.op(first, second, operator);
   }

   public static void addRoundRect(PathWrapper target, RoundRectData roundRect) {
      // The cached bounds rectangle is created only once. Any contents it holds, including those
      // left by getBounds, are overwritten by set below.
      RectF current = target.bounds;
      RectF rect = current;
      if (current == null) {
         rect = new RectF();
         target.bounds = rect;
      }

      long bottomLeft = roundRect.bottomLeftRadius;
      long bottomRight = roundRect.bottomRightRadius;
      long topRight = roundRect.topRightRadius;
      long topLeft = roundRect.topLeftRadius;
      rect.set(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom);
      float[] radii = target.radii;
      float[] values = radii;
      // The eight-slot radii array is allocated once and refilled on each call, as x,y pairs in
      // Android's order: top-left, top-right, bottom-right, bottom-left.
      if (radii == null) {
         values = new float[8];
         target.radii = values;
      }

      // Each corner radius packs x in the high 32 bits and y in the low 32 bits.
      values[0] = Float.intBitsToFloat((int)(topLeft >> 32));
      // Example: a topLeft whose high word holds the bits of 4f and whose low word holds those of
      // 8f gives values[0]=4 and values[1]=8, an elliptical corner 4 wide and 8 tall.
      values[1] = Float.intBitsToFloat((int)(topLeft & 4294967295L));
      values[2] = Float.intBitsToFloat((int)(topRight >> 32));
      values[3] = Float.intBitsToFloat((int)(topRight & 4294967295L));
      values[4] = Float.intBitsToFloat((int)(bottomRight >> 32));
      values[5] = Float.intBitsToFloat((int)(bottomRight & 4294967295L));
      values[6] = Float.intBitsToFloat((int)(bottomLeft >> 32));
      values[7] = Float.intBitsToFloat((int)(bottomLeft & 4294967295L));
      // The cached fields now refer to the same objects as the locals, and the rectangle is added
      // counter-clockwise.
      target.path.addRoundRect(target.bounds, target.radii, android.graphics.Path.Direction.CCW);
   }

   public final void reset() {
      this.path.reset();
   }

   public final void transform(long offset) {
      Matrix matrix = this.matrix;
      // The matrix is created on first use and reset otherwise. setTranslate replaces its whole
      // contents either way.
      if (matrix == null) {
         this.matrix = new Matrix();
      } else {
         matrix.reset();
      }

      // Example: a high word holding the bits of 10f and a low word holding those of -5f shift
      // every point of the path by (10, -5).
      this.matrix.setTranslate(
         Float.intBitsToFloat((int)(offset >> 32)), Float.intBitsToFloat((int)(offset & 4294967295L))
      );
      this.path.transform(this.matrix);
   }

   public final Bounds getBounds() {
      RectF current = this.bounds;
      RectF rect = current;
      if (current == null) {
         rect = new RectF();
         this.bounds = rect;
      }

      // Bounds are computed into the cached rectangle and then copied into a new Bounds, so
      // callers never hold the reused RectF.
      this.path.computeBounds(rect, true);
      return new Bounds(rect.left, rect.top, rect.right, rect.bottom);
   }
}
