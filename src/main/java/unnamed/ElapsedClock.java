package unnamed;

import kotlin.jvm.functions.Function0;

/** The clock SpeedTracker's ticker reads: wall-clock milliseconds, as VpnViewModel's WallClock. */
public final class ElapsedClock implements Function0<Long> {
    public static final ElapsedClock INSTANCE = new ElapsedClock();

    @Override
    public Long invoke() {
        return System.currentTimeMillis();
    }
}
