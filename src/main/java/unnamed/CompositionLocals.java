/*
 * Static holder for the app's composition locals. There are five ContextKey locals and one
 * StateHolderNode, each built once in the static initializer from a factory object tagged with a
 * byte code. The theme and view locals come from ThemeHolderKt and Compose UI. missingLocal is the
 * shared failure path for a local that has no value.
 */
package unnamed;

public abstract class CompositionLocals {
    public static final ContextKey localFifth;
    public static final ContextKey localFirst;
    public static final ContextKey localFourth;
    public static final StateHolderNode localProvider;
    public static final ContextKey localSecond;
    public static final ContextKey localThird;
    /** The app's text styles (ThemeHolder). */
    public static final androidx.compose.runtime.ProvidableCompositionLocal theme = ThemeHolderKt.getLocalTheme();
    /** Compose UI's LocalView. */
    public static final androidx.compose.runtime.ProvidableCompositionLocal localView = androidx.compose.ui.platform.AndroidCompositionLocals_androidKt.getLocalView();

    static {
        // Each key gets its own default holder. The second byte passed to ContextKey is 0 only for
        // localFirst and 1 for the other four keys.
        LocalDefault localDefault = new LocalDefault((byte) 22);
        localFirst = new ContextKey(localDefault, (byte) 0);
        LocalDefault localDefault2 = new LocalDefault((byte) 23);
        // localSecond must be assigned here before the LocalSecond alias further down copies it.
        // Static initializers run in textual order, so moving that alias above this block would
        // leave it null.
        localSecond = new ContextKey(localDefault2, (byte) 1);
        LocalProviderFactory localProviderFactory = new LocalProviderFactory((byte) 21);
        localProvider = new StateHolderNode(localProviderFactory);
        LocalDefault localDefault3 = new LocalDefault((byte) 24);
        localThird = new ContextKey(localDefault3, (byte) 1);
        LocalDefault localDefault4 = new LocalDefault((byte) 25);
        localFourth = new ContextKey(localDefault4, (byte) 1);
        LocalDefault localDefault5 = new LocalDefault((byte) 26);
        localFifth = new ContextKey(localDefault5, (byte) 1);
    }

    /**
     * Always throws IllegalStateException with the local's name in the message; it never returns
     * normally.
     */
    public static final void missingLocal(String str) {
        throw new IllegalStateException(("CompositionLocal " + str + " not present").toString());
    }

    /** The name ActionHandler kind 13 reads localSecond by. */
    public static final ContextKey LocalSecond = localSecond;
}
