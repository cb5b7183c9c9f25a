package unnamed;

import androidx.compose.runtime.internal.ComposableLambdaKt;

/** Stands in for Compose runtime's rememberComposableLambda(key, tracked = true, block) under its obfuscated name. */
public final class pt {
    public static Object N(int key, Object block, UiComposer composer) {
        return ComposableLambdaKt.rememberComposableLambda(key, true, block, composer.composer, 54);
    }
}
