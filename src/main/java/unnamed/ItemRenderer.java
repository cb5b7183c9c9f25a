/*
 * A composable-lambda wrapper that stores the arguments for RenderItem and, when invoked with a
 * Composer, calls ItemRendererKt.RenderItem with them. It derives the change flags from the stored
 * flags rather than from the changed argument it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ItemRenderer implements Function2 {
   public final String title;
   public final boolean expanded;
   public final Function0 onChange;
   public final Combinable colors;
   public final String description;
   public final short flags;
   public final byte mode;

   public ItemRenderer(String title, boolean expanded, Function0 onChange, Combinable colors, String description, int flags, int mode) {
      super();
      this.title = title;
      this.expanded = expanded;
      this.onChange = onChange;
      this.colors = colors;
      this.description = description;
      // flags and mode are narrowed to short and byte, so any bits beyond those ranges are
      // dropped.
      this.flags = (short)flags;
      this.mode = (byte)mode;
   }

   @Override
   public final Object invoke(Object composerArg, Object changed) {
      Composer composer = (Composer)composerArg;
      // Bit 0 is forced on before updateChangedFlags; stored flags of 6 are passed in as 7.
      int changedFlags = NetworkUtils.updateChangedFlags(this.flags | 1);
      ItemRendererKt.RenderItem(this.title, this.expanded, this.onChange, this.colors, this.description, composer, changedFlags, this.mode);
      return Unit.INSTANCE;
   }
}
