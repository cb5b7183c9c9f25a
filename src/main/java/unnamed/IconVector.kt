package unnamed

import androidx.compose.ui.graphics.vector.ImageVector

/** One of the app's icons (AppIcons). */
open class IconVector(@JvmField val image: ImageVector)

/** An icon of the settings screen's buttons (AppIcons.updateIcon). */
class Function0Holder(image: ImageVector) : IconVector(image)

/** An icon of the routing screen's buttons (AppIcons.refresh). */
class qp0(image: ImageVector) : IconVector(image)
