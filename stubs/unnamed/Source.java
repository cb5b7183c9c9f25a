// Compile-only: a byte source (CoroutineTask kind 1) and a flow (ResultContinuation) in library copies the program never
// runs; it declares what they call.
package unnamed;

import java.io.IOException;
import kotlin.coroutines.Continuation;

public interface Source {
    long read(Buffer sink, long byteCount) throws IOException;

    void close() throws IOException;

    Object collect(Object collector, Continuation continuation);
}
