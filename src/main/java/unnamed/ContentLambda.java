package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's composable content lambdas (a merged class, by kind): kind 1 is the route-check field's placeholder, whose
 * content draws nothing; kind 17 recomposes ComposeContentView's content. Other kinds
 * (16 MainActivity's root content) are added by their owners.
 */
public final class ContentLambda implements Function2 {
    public final Object capture;
    public final Object capture2;
    public final byte kind;

    public ContentLambda(Object capture, byte kind) {
        this(capture, null, kind);
    }

    public ContentLambda(Object capture, Object capture2, byte kind) {
        this.capture = capture;
        this.capture2 = capture2;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 1:
                return Unit.INSTANCE;
            case 16:
                // MainActivity's root content (vm): the main screen.
                RootScreenKt.RootScreen(((ru.sybetec.vpn.android.MainActivity) capture).getViewModel(),
                        (androidx.compose.runtime.Composer) composer, 0);
                return Unit.INSTANCE;
            case 17:
                // ComposeContentView's restart: its Content again, with the signature it ran with.
                ((ComposeContentView) capture).Content((androidx.compose.runtime.Composer) composer,
                        androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags((Integer) capture2 | 1));
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("Unknown content " + kind);
        }
    }
}
