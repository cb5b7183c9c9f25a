// Stands in for Compose foundation's internal TextClassificationResult (the text, its range, the classification and
// the action icons), which TextClassificationCache (a copy of PlatformSelectionBehaviorsImpl) keeps.
package unnamed

import android.graphics.drawable.Drawable
import android.view.textclassifier.TextClassification

class ClassificationResult(
    val text: CharSequence,
    val range: Long,
    val classification: TextClassification,
    val icons: List<Drawable?>,
)
