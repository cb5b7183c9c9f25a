// Stands in for foundation's row MeasurePolicy under the name CommonHelpers declares (see RowPolicies).
package unnamed

import androidx.compose.ui.layout.MeasurePolicy

class RowPolicy(policy: MeasurePolicy) : MeasurePolicy by policy
