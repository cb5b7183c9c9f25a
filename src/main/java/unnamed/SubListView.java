/*
 * A read-only window onto a BaseList that covers backing indices from offset up to offset plus
 * size. Reads are translated into the backing list without copying any elements.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class SubListView extends BaseList implements RandomAccess {
   public final BaseList backing;
   public final int offset;
   public final int size;

   public SubListView(BaseList backing, int startIndex, int endIndex) {
      super(0);
      this.backing = backing;
      this.offset = startIndex;
      // The bounds are checked against the backing list's size before size is stored.
      Preconditions.checkBounds(startIndex, endIndex, backing.getSize());
      this.size = endIndex - startIndex;
   }

   @Override
   public final int getSize() {
      return this.size;
   }

   @Override
   public final Object get(int index) {
      int size = this.size;
      if (index >= 0 && index < size) {
         // With offset 2, index 1 reads backing element 3.
         return this.backing.get(this.offset + index);
      }

      CheckUtils.throwIndexOutOfBounds("index: " + index + ", size: " + size);
      return null;
   }

   @Override
   public final List subList(int fromIndex, int toIndex) {
      Preconditions.checkBounds(fromIndex, toIndex, this.size);
      int offset = this.offset;
      // A view of a view points straight at the original backing list with the offsets added
      // together, so nesting never adds a level of indirection.
      return new SubListView(this.backing, fromIndex + offset, offset + toIndex);
   }
}
