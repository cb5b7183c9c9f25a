/*
 * Joins two Combinable modifiers into one chain that behaves as outer followed by inner.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Two modifiers chained (Compose UI's CombinedModifier) as a Combinable. */
public final class CombinedElement implements Combinable {
    public final Combinable outer;
    public final Combinable inner;

    public CombinedElement(Combinable outer, Combinable inner) {
        this.outer = outer;
        this.inner = inner;
    }

    @Override
    public Object foldIn(Object initial, Function2 operation) {
        // foldIn visits outer before inner and foldOut the reverse: with outer A and inner B,
        // foldIn applies the operation to A then B, and foldOut to B then A.
        return inner.foldIn(outer.foldIn(initial, operation), operation);
    }

    @Override
    public Object foldOut(Object initial, Function2 operation) {
        return outer.foldOut(inner.foldOut(initial, operation), operation);
    }

    @Override
    public boolean any(Function1 predicate) {
        // any stops at the first element that matches, and all stops at the first that fails; both
        // check the outer side first.
        return outer.any(predicate) || inner.any(predicate);
    }

    @Override
    public boolean all(Function1 predicate) {
        return outer.all(predicate) && inner.all(predicate);
    }

    @Override
    public Object process(Function2 operation, Object initial) {
        // process and matches are foldIn and all under other signatures; matches passes the
        // ActionConfig straight to all as its predicate.
        return foldIn(initial, operation);
    }

    @Override
    public boolean matches(ActionConfig predicate) {
        return all(predicate);
    }
}
