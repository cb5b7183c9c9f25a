// Compile-only: the byte buffer CoroutineTask kind 1 fills (a library copy the program never runs).
package unnamed;

public class Buffer {
    public long size;
}
