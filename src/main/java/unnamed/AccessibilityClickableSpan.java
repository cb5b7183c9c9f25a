/*
 * A clickable text span that, on click, sends its fixed action id to the host's provider through
 * performAction, passing its own span id in a Bundle so the receiver can tell which span was
 * activated.
 */
package unnamed;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int clickableSpanId;
    public final AccessibilityHost delegate;
    public final int actionId;

    public AccessibilityClickableSpan(int clickableSpanId, AccessibilityHost accessibilityHost, int actionId) {
        this.clickableSpanId = clickableSpanId;
        this.delegate = accessibilityHost;
        this.actionId = actionId;
    }

    @Override // android.text.style.ClickableSpan
    public final void onClick(View view) {
        Bundle bundle = new Bundle();
        // The id travels under this fixed key, so the receiving side must look it up with the same
        // string.
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.clickableSpanId);
        int actionId = this.actionId;
        this.delegate.provider.performAction(actionId, bundle);
    }
}
