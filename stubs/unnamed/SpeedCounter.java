// Stands in for kotlin.jvm.internal.Ref.LongRef (a captured byte count) under the name the code uses.
package unnamed;

public final class SpeedCounter {
    public long byteCount;
}
