package unnamed;

import kotlin.Unit;

/** A piece of a library copy inside ScreenLambda (kind default), which the program never runs: it only has to compile. */
public final class SelectionActionLambda implements ActionConfig {
    public SelectionActionLambda(FlagState state, TextFieldManager manager, SelectionState selection, ScreenWidth width, LayoutSpec spec) {
    }

    @Override
    public Object invoke(Object value) {
        return Unit.INSTANCE;
    }
}
