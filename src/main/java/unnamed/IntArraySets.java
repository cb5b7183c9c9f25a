/*
 * Returns an empty Set of int arrays obtained from CoroutineUtils.emptyIntArraySet.
 */
package unnamed;

import java.util.Set;

public abstract class IntArraySets {
   public static Set<int[]> emptySet() {
      return CoroutineUtils.emptyIntArraySet();
   }
}
