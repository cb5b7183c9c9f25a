/*
 * Acts as the identity element of a modifier chain. Both folds and process return their initial
 * value untouched, any is false and all is true as on an empty chain, and combining with another
 * combinable yields that one.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** The empty modifier (Compose UI's Modifier companion) as a Combinable. */
public class EmptyCombinable implements Combinable {
    public static final EmptyCombinable INSTANCE = new EmptyCombinable();

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public Object foldOut(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public boolean any(Function1 predicate) {
        return false;
    }

    @Override
    public boolean all(Function1 predicate) {
        return true;
    }

    /**
     * Wraps the plain Modifier so that the chain starts from it alone.
     */
    @Override
    public Combinable then(Modifier other) {
        return ModifierHandle.of(other);
    }

    @Override
    public Combinable combine(Combinable other) {
        return other;
    }

    @Override
    public Object process(Function2 operation, Object initial) {
        return initial;
    }

    /**
     * Returns true vacuously, like all.
     */
    @Override
    public boolean matches(ActionConfig predicate) {
        return true;
    }
}
