/*
 * A NodeHolder that by default reports interactive, not scrollable and not dragging; implementers
 * must supply setListener.
 */
package unnamed;

public interface InteractionHandler extends NodeHolder {
   default boolean isInteractive() {
      return true;
   }

   default boolean isScrollable() {
      return false;
   }

   default boolean isDragging() {
      return false;
   }

   void setListener(InteractionListener l);
}
