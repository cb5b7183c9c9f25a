// Stands in for foundation's Arrangement.spacedBy(space) as the code builds it: `new ColumnCfg(dp, alignment lambda)`.
package unnamed

import androidx.compose.foundation.layout.Arrangement

class ColumnCfg(space: Float, alignment: Any?) : Arrangement.Vertical by spacedBy(space)
