package unnamed;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** Stands in for Compose UI's Modifier under its obfuscated name: a real modifier seen through it (folds hand on). */
public class o91 implements Modifier {
    public final Modifier modifier;

    public o91(Modifier modifier) {
        this.modifier = modifier;
    }

    public static o91 of(Modifier modifier) {
        return modifier instanceof o91 ? (o91) modifier : new o91(modifier);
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
}
