package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Stands in for Compose runtime's rememberComposableLambda(key, tracked = true, block). */
public final class ComposableLambdas {
    public static ComposableLambimpl rememberLambda(int key, Object block, UiComposer composer) {
        return new ComposableLambimpl(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer.composer, 54));
    }
}
