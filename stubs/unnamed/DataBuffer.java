// Compile-only: stands in for okio.Buffer as FixedLengthSource, an OkHttp copy the program never runs, names it.
package unnamed;

public final class DataBuffer {
}
