// Compile-only: a library-internal role of ActionLambda's default kind that the program never runs (Compose's KeyEvent.type); it declares what that body reads.
package unnamed;

public final class KeyEvents {
    public static int type(android.view.KeyEvent event) {
        throw new UnsupportedOperationException();
    }
}
