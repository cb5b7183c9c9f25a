// Stands in for foundation's Arrangement.spacedBy(space) (SpacedAligned) under the name CommonHelpers uses; the
// second argument is the alignment lambda of the compiled form (spacedBy without an alignment leaves it unused).
package unnamed

import androidx.compose.foundation.layout.Arrangement

class SpacedArrangement(space: Float, @Suppress("UNUSED_PARAMETER") alignment: Any?) : Arrangement.HorizontalOrVertical by spacedBy(space)
