/*
 * Defines the app's icons as 24 by 24 dp vector images on a 24-unit viewport, each one
 * black-filled path from PathBuilder commands. Each Lazy builds its image on the first read of
 * value and reuses it after that. refresh wraps the update image, so reading it also builds
 * updateIcon.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

/** The app's icons, built on first use. */
object AppIcons {
    @JvmField
    val privacyIcon: Lazy<IconVector> = lazy {
        IconVector(icon("privacy") {
            // A shield: top point, straight sides, curves meeting at the bottom point (12, 22).
            moveTo(12f, 2f); lineTo(20f, 5f); verticalLineTo(11f)
            curveTo(20f, 16f, 16.5f, 20.5f, 12f, 22f); curveTo(7.5f, 20.5f, 4f, 16f, 4f, 11f)
            verticalLineTo(5f); close()
        })
    }

    @JvmField
    val linkIcon: Lazy<IconVector> = lazy {
        IconVector(icon("link") {
            // Two subpaths: an arrow pointing up and right, then an open square frame it leaves
            // from.
            moveTo(14f, 3f); horizontalLineTo(21f); verticalLineTo(10f); horizontalLineTo(19f); verticalLineTo(6.4f)
            lineTo(11.4f, 14f); lineTo(10f, 12.6f); lineTo(17.6f, 5f); horizontalLineTo(14f); close()
            moveTo(5f, 5f); horizontalLineTo(11f); verticalLineTo(7f); horizontalLineTo(5f); verticalLineTo(19f)
            horizontalLineTo(17f); verticalLineTo(13f); horizontalLineTo(19f); verticalLineTo(21f); horizontalLineTo(3f)
            verticalLineTo(5f); close()
        })
    }

    @JvmField
    val updateIcon: Lazy<ButtonIcon> = lazy {
        ButtonIcon(icon("update") {
            // Two arcs with arrowheads, upper and lower, forming circular arrows.
            moveTo(12f, 4f); curveTo(7.6f, 4f, 4f, 7.6f, 4f, 12f); horizontalLineTo(6f); curveTo(6f, 8.7f, 8.7f, 6f, 12f, 6f)
            curveTo(13.7f, 6f, 15.2f, 6.7f, 16.2f, 7.8f); lineTo(14f, 10f); horizontalLineTo(20f); verticalLineTo(4f); lineTo(17.7f, 6.3f)
            curveTo(16.2f, 4.9f, 14.2f, 4f, 12f, 4f); close()
            moveTo(18f, 12f); curveTo(18f, 15.3f, 15.3f, 18f, 12f, 18f); curveTo(10.3f, 18f, 8.8f, 17.3f, 7.8f, 16.2f); lineTo(10f, 14f)
            horizontalLineTo(4f); verticalLineTo(20f); lineTo(6.3f, 17.7f); curveTo(7.8f, 19.1f, 9.8f, 20f, 12f, 20f)
            curveTo(16.4f, 20f, 20f, 16.4f, 20f, 12f); close()
        })
    }

    @JvmField
    val refresh: Lazy<ButtonIcon> = lazy { ButtonIcon(updateIcon.value.image) }

    /**
     * The viewport equals the dp size, so path coordinates map one to one onto dp.
     */
    private fun icon(name: String, body: androidx.compose.ui.graphics.vector.PathBuilder.() -> Unit): ImageVector =
        ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f).path(fill = SolidColor(Color.Black), pathBuilder = body).build()
}
