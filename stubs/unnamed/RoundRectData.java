// Compile-only: stands in for Compose UI's geometry RoundRect (edges, and each corner radius packed x high / y low
// 32 bits) as PathWrapper, a library copy the program never runs, reads it.
package unnamed;

public final class RoundRectData {
    public float left;
    public float top;
    public float right;
    public float bottom;
    public long topLeftRadius;
    public long topRightRadius;
    public long bottomRightRadius;
    public long bottomLeftRadius;
}
