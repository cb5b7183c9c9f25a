// Compile-only: stands in for okio.Buffer as FixedLengthSource, an OkHttp copy no job reaches, names it.
package unnamed;

public final class DataBuffer {
}
