// Stands in for a Box's MeasurePolicy under the name the bottom-sheet copy declares.
package unnamed

import androidx.compose.ui.layout.MeasurePolicy

class LayoutPolicy(policy: MeasurePolicy) : MeasurePolicy by policy
