package unnamed;

import kotlin.jvm.functions.Function1;

/** Stands in for Kotlin's Function1 under the name the code declares (a one-argument lambda). */
public interface ActionConfig extends Function1 {

    /** The code's other names for invoke (an implementer overrides one of invoke and apply). */
    @Override
    default Object invoke(Object value) {
        return apply(value);
    }

    default Object apply(Object value) {
        return invoke(value);
    }

    default Object call(Object value) {
        return invoke(value);
    }

    default Object invokeSuspend(Object value) {
        return invoke(value);
    }

    /**
     * Compose's Animatable.animateTo with its defaults (the compiled animateTo$default; the last argument is the
     * default mask: 2 spec, 4 initial velocity, 8 per-frame block).
     */
    @SuppressWarnings("unchecked")
    static Object animateTo(Object animatable, float target, Object spec, Object velocity,
            kotlin.coroutines.Continuation continuation, int mask) {
        androidx.compose.animation.core.Animatable anim = (androidx.compose.animation.core.Animatable) animatable;
        return anim.animateTo(target,
                (mask & 2) != 0 ? anim.getDefaultSpringSpec$animation_core() : (androidx.compose.animation.core.AnimationSpec) spec,
                (mask & 4) != 0 ? anim.getVelocity() : velocity, null, continuation);
    }
}
