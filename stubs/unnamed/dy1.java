package unnamed;

/** Stands in for Compose UI's Alignment values under obfuscated names (r Start, q CenterVertically). */
public final class dy1 {
    public static final pi r = new pi(androidx.compose.ui.Alignment.Companion.getStart());
    public static final qi q = new qi(androidx.compose.ui.Alignment.Companion.getCenterVertically());
}
