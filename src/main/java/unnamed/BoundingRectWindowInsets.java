/*
 * Window insets type whose bounding-rectangle queries go straight to the wrapped platform
 * WindowInsets. Each query first maps the compat type mask to the platform type with
 * BoundsType.toPlatform, and resetFeatures does nothing.
 */
package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import java.util.List;
import androidx.core.view.WindowInsetsCompat;

public final class BoundingRectWindowInsets extends WindowInsetsImpl {
   public BoundingRectWindowInsets(WindowInsetsCompat compat, WindowInsets insets) {
      super(compat, insets);
   }

   @Override
   public List<Rect> getBoundingRects(int type) {
      return platformInsets.getBoundingRects(BoundsType.toPlatform(type));
   }

   @Override
   public List<Rect> getBoundingRectsIgnoringVisibility(int type) {
      return platformInsets.getBoundingRectsIgnoringVisibility(BoundsType.toPlatform(type));
   }

   @Override
   public void resetFeatures() {}
}
