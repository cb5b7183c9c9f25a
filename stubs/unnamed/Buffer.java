// Compile-only: the byte buffer CoroutineTask kind 1 fills (a library copy no job reaches).
package unnamed;

public class Buffer {
    public long size;
}
