// Compile-only: a library-internal role of ActionLambda's default kind that the program never runs (Compose's KeyEvent); it declares what that body reads.
package unnamed;

public abstract class KeyInput {
    public android.view.KeyEvent nativeEvent;
}
