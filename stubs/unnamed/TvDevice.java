// Compile-only: a library-internal role of ActionHandler that the program never runs; it declares what ActionHandler reads.
package unnamed;

public final class TvDevice {
    public static final TvDevice INSTANCE = new TvDevice();
}
