package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;

/** Stands in for Compose runtime's ComposableLambda (a remembered composable lambda) under the name the code declares. */
public final class ComposableLambimpl implements Function2 {
    public final ComposableLambda lambda;

    public ComposableLambimpl(ComposableLambda lambda) {
        this.lambda = lambda;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function2) lambda).invoke(UiComposer.real(composer), changed);
    }
}
