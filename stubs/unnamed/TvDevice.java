// Compile-only: a library-internal role of ActionHandler that no job reaches; it declares what ActionHandler reads.
package unnamed;

public final class TvDevice {
    public static final TvDevice INSTANCE = new TvDevice();
}
