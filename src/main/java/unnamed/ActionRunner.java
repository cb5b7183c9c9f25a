package unnamed;

/**
 * A merged class of library copies no job reaches (ScreenLambda kind 0's effect, the Switch restart bodies of
 * ScopedAction and ComposableCall): it only has to compile.
 */
public final class ActionRunner implements ActionConfig {
    public ActionRunner(Object state, ContentController controller, ControllerState controllerState, ViewTagHolder holder, byte kind) {
    }

    @Override
    public Object invoke(Object scope) {
        return null;
    }
}
