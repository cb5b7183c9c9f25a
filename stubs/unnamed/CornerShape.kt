// Stands in for Compose UI's Shape (a theme's rounded-corner shape) under the name the code declares.
package unnamed

import androidx.compose.ui.graphics.Shape

class CornerShape(@JvmField val shape: Shape) : Shape by shape
