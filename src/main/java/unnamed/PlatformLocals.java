package unnamed;

import androidx.compose.runtime.CompositionLocalKt;

/** A piece of a library copy inside ScreenLambda (kind default), which the program never runs: it only has to compile. */
public final class PlatformLocals {
    public static final MetaKey localFlag = new MetaKey(CompositionLocalKt.staticCompositionLocalOf(() -> Boolean.FALSE));
    public static final MetaKey localFeatureState = new MetaKey(CompositionLocalKt.staticCompositionLocalOf(FeatureStateImpl::new));
}
