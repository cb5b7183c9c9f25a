/*
 * Mutable minimum and maximum sizes, each with a flag that marks whether that bound is fixed.
 */
package unnamed;

public final class SizeRange {
   public int min;
   public int max;
   public boolean minFixed;
   public boolean maxFixed;
}
