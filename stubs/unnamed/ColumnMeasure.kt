// Stands in for the MeasurePolicy a Column uses (foundation's columnMeasurePolicy), under the name the code declares.
package unnamed

import androidx.compose.ui.layout.MeasurePolicy

class ColumnMeasure(policy: MeasurePolicy) : MeasurePolicy by policy
