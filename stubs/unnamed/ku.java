// Compile-only: the composable ConfigBinder's restart lambda (reached by no job) replays; its body is not in the first
// commit.
package unnamed;

public final class ku {
    private ku() {
    }

    public static void e(tj1 state, UiModifier modifier, z4 brush, dx bounds, float strokeWidth, UiComposer composer, int changed, int defaults) {
    }
}
