// Foundation layout pieces under their obfuscated names: zr / ux1 (a Column's and a Row's MeasurePolicy) and cf
// (Arrangement.spacedBy(space), built as `new cf(dp, alignment lambda)`).
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.layout.MeasurePolicy

class zr(policy: MeasurePolicy) : MeasurePolicy by policy

class ux1(policy: MeasurePolicy) : MeasurePolicy by policy

class cf(space: Float, alignment: Any?) : Arrangement.Vertical by spacedBy(space)

/** Compose UI's Shape under its obfuscated name. */
class nw1(@JvmField val shape: androidx.compose.ui.graphics.Shape) : androidx.compose.ui.graphics.Shape by shape
