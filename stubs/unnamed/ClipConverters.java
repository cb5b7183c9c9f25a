// Stands in for Compose's AnnotatedString.toClipEntry() under the name StartupSuspendLambda's library variant 12
// uses: the text as plain-text ClipData.
package unnamed;

import android.content.ClipData;

import androidx.compose.ui.text.AnnotatedString;

public final class ClipConverters {
    private ClipConverters() {
    }

    public static ClipData toPayload(AnnotatedString text) {
        return ClipData.newPlainText("plain text", text.getText());
    }
}
