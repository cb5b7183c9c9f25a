// Stands in for foundation's TextLayoutResultProxy: the real TextLayoutResult it holds.
package unnamed;

import androidx.compose.ui.text.TextLayoutResult;

public final class LayoutResultHolder {
    public final TextLayoutResult value;

    public LayoutResultHolder(TextLayoutResult value) {
        this.value = value;
    }
}
