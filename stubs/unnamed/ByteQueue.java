// Stands in for okio.Buffer under the name TextUtil's readUtf8Line uses (byteAt = Buffer.getByte); it hands each
// call on to the real buffer it wraps.
package unnamed;

import java.nio.charset.Charset;

public final class ByteQueue {
    public final okio.Buffer buffer;

    public ByteQueue(okio.Buffer buffer) {
        this.buffer = buffer;
    }

    public byte byteAt(long position) {
        return buffer.getByte(position);
    }

    public String readString(long byteCount, Charset charset) {
        try {
            return buffer.readString(byteCount, charset);
        } catch (java.io.EOFException e) {
            throw ByteQueue.<RuntimeException>rethrow(e);
        }
    }

    public void skip(long byteCount) {
        try {
            buffer.skip(byteCount);
        } catch (java.io.EOFException e) {
            throw ByteQueue.<RuntimeException>rethrow(e);
        }
    }

    // Okio's Kotlin callers see EOFException unchecked; it is passed on as it is.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable e) throws T {
        throw (T) e;
    }
}
