/*
 * Holds the seven arguments of a ColorUtils.Content call plus a mode, so the call can be replayed
 * as a two-argument function. invoke casts its first argument to UiComposer, passes every stored
 * field through unchanged, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BoundCall implements Function2 {
    public final Tunnel tunnel;
    public final boolean flag;
    public final DeepLinkConfig config;
    public final boolean enabled;
    public final long timeout;
    public final float ratio;
    public final Combinable listener;
    public final int mode;

    public BoundCall(Tunnel tunnel_, boolean flag_, DeepLinkConfig config_, boolean enabled_,
                     long timeout_, float ratio_, Combinable listener_, int mode_) {
        this.tunnel = tunnel_;
        this.flag = flag_;
        this.config = config_;
        this.enabled = enabled_;
        this.timeout = timeout_;
        this.ratio = ratio_;
        this.listener = listener_;
        this.mode = mode_;
    }

    @Override
    public final Object invoke(Object composerObject, Object changed) {
        UiComposer composer = (UiComposer) composerObject;
        ((Integer) changed).intValue();
        // Sets the lowest bit of the stored mode before NetworkUtils.updateChangedFlags derives
        // the flags handed to Content, so a mode of 0 goes in as 1.
        int flags = NetworkUtils.updateChangedFlags(this.mode | 1);
        ColorUtils.Content(
          this.tunnel,
          this.flag,
          this.config,
          this.enabled,
          this.timeout,
          this.ratio,
          this.listener,
          composer,
          flags
       );
        return Unit.INSTANCE;
    }
}
