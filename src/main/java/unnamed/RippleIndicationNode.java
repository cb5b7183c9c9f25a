/*
 * A draw modifier node that draws its content and then overlays a translucent rectangle over the
 * full size, stronger while pressed and fainter while focused or dragged.
 */
package unnamed;

public final class RippleIndicationNode extends NodeBase implements DrawModifier {
   public boolean pressed;
   public boolean focused;
   public boolean dragged;
   public final Vector scope;

   public RippleIndicationNode(Vector scope) {
      this.scope = scope;
   }

   @Override
   public final void onAttach() {
      // On attach it launches a NodeCoroutineBlock in the node's own coroutine scope.
      Launcher.launch(this.coroutineScope(), null, null, new NodeCoroutineBlock(this, null, (byte)3), 3);
   }

   @Override
   public final void draw(Task contentScope) {
      contentScope.drawContent();
      DrawScope drawScope = contentScope.delegateScope;
      if (this.pressed) {
         // Pressed takes priority over focused and dragged, using alpha 0.3 instead of 0.1.
         DrawScope.drawRect(contentScope, HashSeed.withAlpha(HashSeed.DEFAULT, 0.3F), 0L, drawScope.getSize(), 0.0F, null, 122);
      } else if (this.focused || this.dragged) {
         DrawScope.drawRect(contentScope, HashSeed.withAlpha(HashSeed.DEFAULT, 0.1F), 0L, drawScope.getSize(), 0.0F, null, 122);
      }
   }
}
