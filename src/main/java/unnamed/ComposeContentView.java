/*
 * Hosts a Compose composition whose body is the composable lambda held in the content state, which
 * starts as InitialState.INSTANCE.
 */
package unnamed;

import android.content.Context;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.platform.AbstractComposeView;

public final class ComposeContentView extends AbstractComposeView {
    public final ComposeState content = StateFactory.create(InitialState.INSTANCE);
    /**
     * This starts false, so no composition is created when the view attaches to a window until a
     * caller sets it to true.
     */
    public boolean shouldCreateComposition;

    public ComposeContentView(Context context) {
        super(context);
    }

    @Override
    public final void Content(Composer composer, int signature) {
        composer.startRestartGroup(576708319);
        // With signature 0 and an unchanged view, this gives 2, and since (2 & 3) == 2 the
        // composer may skip invoking the body.
        int changed = (composer.changed(this) ? 4 : 2) | signature;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            ((ComposableLambda) this.content.getValue()).invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeHolder recomposeScope = ScopeHolder.of(composer.endRestartGroup());
        if (recomposeScope != null) {
            // ContentLambda, which carries the same signature, is registered as the restart block
            // for this group.
            recomposeScope.block = new ContentLambda(this, signature, (byte) 17);
        }
    }

    @Override
    public final boolean getShouldCreateCompositionOnAttachedToWindow() {
        return shouldCreateComposition;
    }
}
