// Stands in for the MeasurePolicy of a Column and a Row (foundation's columnMeasurePolicy / rowMeasurePolicy) under
// the names the settings screen declares.
package unnamed

import androidx.compose.ui.layout.MeasurePolicy

class ColumnMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy

class RowMeasurePolicy(policy: MeasurePolicy) : MeasurePolicy by policy
