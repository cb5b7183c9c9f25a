package unnamed;

/** A node that answered the latency probe, in [millis]. */
public final class CheckSuccess extends CheckResult {
    public final long millis;

    public CheckSuccess(long millis) {
        this.millis = millis;
    }
}
