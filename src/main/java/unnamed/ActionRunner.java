package unnamed;

/**
 * A merged class of library copies the program never runs (ScreenLambda kind 0's effect, the Switch restart bodies of
 * ScopedAction and ComposableCall): it only has to compile.
 */
public final class ActionRunner implements ActionConfig {
    public ActionRunner(Object state, ContentController controller, ControllerState controllerState, ViewTagHolder holder, byte kind) {
    }

    @Override
    public Object invoke(Object scope) {
        return null;
    }

    /** The material3 Switch copy's restart bodies (ScopedAction, ComposableCall), which the program never runs. */
    public static void run(boolean force, ActionConfig config, Combinable state, boolean silent, ColorSet handler, androidx.compose.runtime.Composer composer, int flags, byte mode) {
        throw new UnsupportedOperationException("material3 Switch copy");
    }

    public static void run(Combinable modifier, boolean selected, boolean pressed, ColorSet colors, Vector interactionSource, androidx.compose.ui.graphics.Shape shape, androidx.compose.runtime.Composer composer, int flags) {
        throw new UnsupportedOperationException("material3 Switch copy");
    }
}
