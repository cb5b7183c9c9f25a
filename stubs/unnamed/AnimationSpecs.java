// Stands in for Compose animation-core's spring(dampingRatio, stiffness, visibilityThreshold) (the last
// argument is the compiled spring$default's mask: 1 damping ratio 1, 2 stiffness 1500, 4 no threshold) under the name StartupSuspendLambda uses.
package unnamed;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.SpringSpec;

public final class AnimationSpecs {
    private AnimationSpecs() {
    }

    public static SpringSpec spring(float dampingRatio, float stiffness, float threshold, int mask) {
        return AnimationSpecKt.spring((mask & 1) != 0 ? 1f : dampingRatio, (mask & 2) != 0 ? 1500f : stiffness,
                (mask & 4) != 0 ? null : (Object) threshold);
    }
}
