/*
 * Modifier element that carries a layout id string into a LayoutIdNode. create builds a node that
 * holds the id, and update writes the id onto an existing node. Equality and hash depend only on
 * the id, so two elements with the same id count as equal.
 */
package unnamed;

final class LayoutIdElement extends ModifierElementBase {
   
   public final String layoutId;
   
   public LayoutIdElement(String layoutId) {
      this.layoutId = layoutId;
   }
   
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other instanceof LayoutIdElement && this.layoutId.equals(((LayoutIdElement) other).layoutId)) {
         return true;
      } else {
         return false;
      }
   }
   
   @Override
   public final void update(NodeBase node) {
      // The cast expects a node made by create; any other NodeBase type throws ClassCastException.
      LayoutIdNode idNode = (LayoutIdNode) node;
      idNode.layoutId = this.layoutId;
   }
   
   @Override
   public final int hashCode() {
      return this.layoutId.hashCode();
   }
   
   @Override
   public final String toString() {
      return "LayoutIdElement(layoutId=" + this.layoutId + ')';
   }

   @Override
   public final NodeBase create() {
      LayoutIdNode node = new LayoutIdNode();
      node.layoutId = this.layoutId;
      return node;
   }
}
