// Compile-only: the stream state CoroutineTask kind 1 fills (a library copy the program never runs).
package unnamed;

import kotlinx.coroutines.CompletableJob;

public class StreamHolder {
    public Source source;
    public Buffer buffer;
    public CompletableJob signal;
    public Object status;

    public Throwable failure() {
        throw new UnsupportedOperationException("compile-only role");
    }
}
