/*
 * A SettingBase node that keeps its own toggled flag and reports it as the SELECTED semantics
 * value.
 */
package unnamed;

import androidx.compose.foundation.IndicationNodeFactory;
import kotlin.jvm.functions.Function0;

public final class ToggleSettingNode extends SettingBase {
   public boolean toggled;

   public ToggleSettingNode(Vector scope, IndicationNodeFactory indication, boolean enabled, boolean toggled, String label, SettingStyle style, Function0 onClick) {
      super(scope, indication, enabled, toggled, label, style, onClick);
      this.toggled = toggled;
   }

   @Override
   public final void applySemantics(SemanticsReceiver receiver) {
      boolean toggled = this.toggled;
      SemanticsProperty[] delegatedProperties = SemanticsProperties.delegatedProperties;
      SemanticsKey key = SemanticsKeys.SELECTED;
      SemanticsProperty property = SemanticsProperties.delegatedProperties[23];
      // The value is read from the field each time semantics are applied, so the most recent
      // toggled state is what gets reported.
      Boolean value = toggled;
      receiver.set(key, value);
   }
}
