/*
 * An IllegalArgumentException subtype with the three usual constructors, for throwing with a
 * message, a cause, or both.
 */
package unnamed;

public final class ArgumentFailureException extends IllegalArgumentException {
   public ArgumentFailureException(String message) {
      super(message);
   }

   public ArgumentFailureException(String message, Throwable cause) {
      super(message, cause);
   }

   public ArgumentFailureException(Throwable cause) {
      super(cause);
   }
}
