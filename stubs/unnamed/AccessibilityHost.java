// Compile-only: the accessibility delegate AccessibilityClickableSpan forwards to (a library copy the program never runs): its
// provider is the real AccessibilityNodeInfoCompat (performAction(action, arguments)).
package unnamed;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

public class AccessibilityHost {
    public AccessibilityNodeInfoCompat provider;
}
