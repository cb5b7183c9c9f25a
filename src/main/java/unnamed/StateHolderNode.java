/*
 * Composition-local node that owns a ViewStateHolder built from the given ActionConfig and returns
 * it as its state holder.
 */
package unnamed;

public final class StateHolderNode extends ProvidableCompositionLocalBase {
   public final ViewStateHolder stateHolder;

   public StateHolderNode(ActionConfig config) {
      super(new ByteHolder((byte) 9));
      this.stateHolder = new ViewStateHolder(config);
   }

   @Override
   public final NodeState getStateHolder() {
      return stateHolder;
   }
}
