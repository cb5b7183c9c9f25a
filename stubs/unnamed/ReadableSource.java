// Compile-only: stands in for okio.Source as FixedLengthSource, an OkHttp copy no job reaches, reads it.
package unnamed;

import java.io.IOException;

public interface ReadableSource {
    long read(long byteCount, DataBuffer sink) throws IOException;

    void close() throws IOException;
}
