// Stands in for the precondition report Compose foundation's context-menu item makes for a blank label
// (ScreenLambda kind 1, a library copy): the message goes to the Android log.
package unnamed;

public final class Logger {
    public static void reportError(String message) {
        android.util.Log.e("Compose", message);
    }
}
