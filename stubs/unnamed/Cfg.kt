// Stands in for foundation's Arrangement.spacedBy(space) as the settings screen builds it: `new Cfg(dp, alignment lambda)`.
package unnamed

import androidx.compose.foundation.layout.Arrangement

class Cfg(space: Float, alignment: Any?) : Arrangement.Vertical by spacedBy(space)
