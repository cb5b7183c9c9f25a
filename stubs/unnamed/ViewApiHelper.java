// Compile-only: a library-internal role of ControlActionLambda kind 1 that the program never runs (Compose's content-capture enabling call); it declares what that body reads.
package unnamed;

public final class ViewApiHelper {
    public static void enableContentCapture(android.view.View view) {
        throw new UnsupportedOperationException();
    }
}
