package unnamed;

import kotlin.Unit;

/** Stands in for the empty initial content of Compose UI's dialog/sheet layout view (a ComposableSingletons lambda). */
public final class InitialState {
    public static final ComposableLambda INSTANCE = new ComposableLambda(0, false, (composer, changed) -> Unit.INSTANCE);
}
