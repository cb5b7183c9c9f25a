/*
 * Contract for measuring a minimum and a maximum integer size within a MeasureScope, with variants
 * that also take Constraints.
 */
package unnamed;

import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.unit.Constraints;

public interface SizeMeasurer
{
   public int measureMin(MeasureScope scope);

   public int measureMax(MeasureScope scope);

   public int measureMinWith(MeasureScope scope, Constraints constraints);

   public int measureMaxWith(MeasureScope scope, Constraints constraints);
}
