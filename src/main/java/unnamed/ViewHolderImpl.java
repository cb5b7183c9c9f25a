package unnamed;

import android.view.View;

/** A piece of a library copy inside ScreenLambda (kind 0), which the program never runs: it only has to compile. */
public final class ViewHolderImpl implements ViewTagHolder {
    public final View view;

    public ViewHolderImpl(View view) {
        this.view = view;
    }
}
