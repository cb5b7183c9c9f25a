/*
 * Executor that hands each task to the host view's postOnAnimation rather than running it on the
 * calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ViewExecutor implements Executor {
    public final ComposeHostView view;

    public ViewExecutor(ComposeHostView composeHostView) {
        this.view = composeHostView;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.view.postOnAnimation(runnable);
    }
}
