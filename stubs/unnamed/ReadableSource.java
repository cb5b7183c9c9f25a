// Compile-only: stands in for okio.Source as FixedLengthSource, an OkHttp copy the program never runs, reads it.
package unnamed;

import java.io.IOException;

public interface ReadableSource {
    long read(long byteCount, DataBuffer sink) throws IOException;

    void close() throws IOException;
}
