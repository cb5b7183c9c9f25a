package unnamed;

/** Stands in for the paddings of material3's AlertDialog copy (BoxContentLambda), which the program never runs: dp values. */
public final class Spacing {
    public static final Spacing compact = new Spacing(16.0f);
    public static final Spacing regular = new Spacing(24.0f);
    public final float dp;

    public Spacing(float dp) {
        this.dp = dp;
    }
}
