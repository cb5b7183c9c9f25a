/*
 * No-argument callback that runs one editor command on an EditorController, chosen by actionId.
 * The commands are copy, cut, paste, select all, moving the input selection to the cursor, a
 * default action, or closing the toolbar.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SwitchAction implements Function0 {
   public final byte actionId;
   public final EditorController controller;

   public SwitchAction(EditorController controller, byte actionId) {
      this.actionId = actionId;
      this.controller = controller;
   }

   @Override
   public final Object invoke() {
      byte action = this.actionId;
      EditorController target = this.controller;
      Unit unit = Unit.INSTANCE;
      // Codes 0 and 4 both call runDefault and return Unit. Codes 1, 2, 3, 5 and 6 break out of
      // the switch and return Boolean.TRUE. Any other code falls to the toolbar handling and also
      // returns TRUE.
      switch(action) {
      case 0:
         EditorController.runDefault(target);
         return unit;
      case 1:
         target.selection.copy(true);
         break;
      case 2:
         SelectionManager selection = target.selection;
         selection.cut(true);
         break;
      case 3:
         target.selection.paste();
         break;
      case 4:
         EditorController.runDefault(target);
         return unit;
      case 5:
         target.selection.selectAll();
         break;
      case 6:
         EditorHost host = target.editor.host;
         int position = target.cursor.position;
         // Passes the controller's current cursor position to the input connection's setSelection.
         host.owner.inputConnection.setSelection(position);
         break;
      default:
         EditorState editor = target.editor;
         Dismisser dismisser = target.dismisser;
         // Without a shown toolbar the dismisser runs; otherwise the toolbar is hidden.
         if (!editor.isToolbarShown()) {
            Dismisser.dismiss(dismisser);
         } else {
            Toolbar toolbar = editor.toolbar;
            // If the toolbar is reported as shown but is null, nothing happens. A non-null toolbar
            // must be a FloatingToolbar, or the cast throws.
            if (toolbar != null) {
               ((FloatingToolbar) toolbar).hide();
            }
         }
         return Boolean.TRUE;
      }
      
      return Boolean.TRUE;
   }
}
