package unnamed;

/** Stands in for Compose UI's Size.minDimension (of a packed size). */
public final class SizeUtils {
    public static float minDimension(long packedSize) {
        return DrawHelpers.minDimension(packedSize);
    }
}
