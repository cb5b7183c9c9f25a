// Compile-only: a library-internal role of ActionLambda's default kind that the program never runs (Compose foundation's platformDefaultKeyMapping); it declares what that body reads.
package unnamed;

public abstract class KeyMappings {
    public static KeyMappings defaults;

    public abstract KeyCommand map(android.view.KeyEvent event);
}
