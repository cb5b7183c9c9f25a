/*
 * Two default entries, plus a helper that rebuilds a packed offset with any NaN coordinate
 * replaced by zero.
 */
package unnamed;

public abstract class OffsetDefaults {
    public static final DefaultEntry defaultStart = new DefaultEntry(3, null, (byte) 0);
    public static final DefaultEntry defaultEnd = new DefaultEntry(3, null, (byte) 1);

    // Replaces NaN components of the packed offset with zero.
    public static final long sanitizeOffset(long j) {
        // Example: (NaN, 3.5) becomes (0.0, 3.5), and finite coordinates pass through unchanged.
        return OffsetPacking.pack(Float.isNaN(PackedOffset.x(j)) ? 0.0f : PackedOffset.x(j), Float.isNaN(PackedOffset.y(j)) ? 0.0f : PackedOffset.y(j));
    }
}
