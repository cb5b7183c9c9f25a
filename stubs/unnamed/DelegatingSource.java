// Compile-only: stands in for okio.ForwardingSource (reads and close go to the delegate) as FixedLengthSource, an
// OkHttp copy the program never runs, extends it.
package unnamed;

import java.io.IOException;

public abstract class DelegatingSource implements ReadableSource {
    public final ReadableSource delegate;

    public DelegatingSource(ReadableSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public long read(long byteCount, DataBuffer sink) throws IOException {
        return delegate.read(byteCount, sink);
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }
}
