package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Stands in for Compose runtime's rememberComposableLambda(key, tracked = true, block). */
public final class ComposableLambdas {
    public static ComposableLambimpl rememberLambda(int key, Object block, UiComposer composer) {
        return new ComposableLambimpl(ComposableLambdaKt.rememberComposableLambda(key, true, block, composer.composer, 54));
    }

    /** rememberComposableLambda(key, tracked = true, block), as LazyListContent (a library copy the program never runs) calls it. */
    public static ComposableLambimpl remember(int key, Object block, UiComposer composer) {
        return rememberLambda(key, block, composer);
    }
}
