/*
 * Adapts a Compose Modifier to the Combinable interface by forwarding each call to the wrapped
 * modifier. of avoids double wrapping by returning a modifier that already implements Combinable
 * as is. process and matches are aliases: process passes its arguments to foldIn in swapped order,
 * and matches hands its predicate to all.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A real Compose Modifier seen as a Combinable (the code's declared modifier type): folds hand on to it. */
public class ModifierHandle implements Combinable {
    public final Modifier modifier;

    /**
     * The constructor is protected so that outside callers go through of, which does the
     * already-Combinable check.
     */
    protected ModifierHandle(Modifier modifier) {
        this.modifier = modifier;
    }

    public static Combinable of(Modifier modifier) {
        return modifier instanceof Combinable ? (Combinable) modifier : new ModifierHandle(modifier);
    }

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return modifier.foldIn(initial, operation);
    }

    @Override
    public Object foldOut(Object initial, Function2 operation) {
        return modifier.foldOut(initial, operation);
    }

    @Override
    public boolean any(Function1 predicate) {
        return modifier.any(predicate);
    }

    @Override
    public boolean all(Function1 predicate) {
        return modifier.all(predicate);
    }

    @Override
    public Object process(Function2 operation, Object initial) {
        // The arguments arrive in the opposite order from foldIn's and are swapped here.
        return modifier.foldIn(initial, operation);
    }

    @Override
    public boolean matches(ActionConfig predicate) {
        return modifier.all(predicate);
    }
}
