package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The settings screen's composable placeholders: kind 2 is the User-Agent field's (the agent sent when none is set). */
public final class Function2Impl implements Function2 {
    public final Palette palette;
    public final byte kind;

    public Function2Impl(Palette palette, byte kind) {
        this.palette = palette;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ComposeBridges.text("EXAMPLE-APP/1.1.27", null, palette.hintColor, null, UiComposer.real(composer), 0);
        return Unit.INSTANCE;
    }
}
