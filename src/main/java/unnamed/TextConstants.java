/*
 * Holds a zero default-flags constant. The static block reads the system line separator and throws
 * if it is null.
 */
package unnamed;

public abstract class TextConstants {
   public static final int DEFAULT_FLAGS = 0;
   
   static {
      String lineSeparator = System.lineSeparator();
      lineSeparator.getClass();
   }
}
