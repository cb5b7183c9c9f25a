// Compile-only: the positioned source CoroutineTask kind 0 reads (a library copy the program never runs).
package unnamed;

public class Channel {
    public Object index;
    public Object offset;
    public Object lastKey;

    public void request(int index, int offset) {
        throw new UnsupportedOperationException("compile-only role");
    }
}
