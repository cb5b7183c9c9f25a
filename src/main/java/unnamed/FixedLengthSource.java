/*
 * Wraps a response body source, counts the bytes read against an expected length, and reports the
 * end of the body to the owning exchange exactly once. The report comes on a normal end, on a
 * length overrun, or on a read failure. An expected length of -1 turns the length check off.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource extends DelegatingSource {
    public long bytesRead;
    public boolean closedForRead;
    public boolean closed;
    public final ExchangeHandle owner;
    public final long expectedLength;
    public final boolean checkLength;
    public boolean firstRead;

    public FixedLengthSource(ExchangeHandle owner, ReadableSource delegate, long expectedLength, boolean checkLength) {
        super(delegate);
        this.owner = owner;
        this.expectedLength = expectedLength;
        this.checkLength = checkLength;
        firstRead = true;
        // A zero-length body is reported as finished at once, before any read.
        if (expectedLength == 0L) {
            failWith(null);
        }
    }

    /**
     * Reports the body as finished, with e as the cause or null for a normal end. Once
     * closedForRead is set, later calls just return e without reporting again.
     */
    public final IOException failWith(IOException e) {
        if (closedForRead) {
            return e;
        }
        closedForRead = true;
        if (e == null && firstRead) {
            firstRead = false;
            owner.call.eventListener.getClass();
        }
        return ExchangeHandle.completeBody(owner, checkLength, e, 8);
    }

    @Override
    public final void close() {
        try {
            // A second close returns at once, so closing twice is harmless.
            if (closed) {
                return;
            }
            closed = true;
            try {
                if (false) {
                    throw (IOException) null;
                }
                super.close();
                failWith(null);
                return;
            } catch (IOException e) {
                throw failWith(e);
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final long read(long byteCount, DataBuffer sink) {
        try {
            if (!this.closed) {
                try {
                    long read = this.delegate.read(byteCount, sink);
                    if (firstRead) {
                        firstRead = false;
                        owner.call.eventListener.getClass();
                    }
                    if (read == -1L) {
                        failWith(null);
                        return -1L;
                    }
                    // Example: with 100 bytes expected and 90 already read, a read of 20 gives a
                    // total of 110. That exceeds 100, so a ProtocolException is raised and routed
                    // through failWith.
                    long total = bytesRead + read;
                    long expected = this.expectedLength;
                    if (expected != -1L && total > expected) {
                        throw new ProtocolException("expected " + this.expectedLength + " bytes but received " + total);
                    }
                    bytesRead = total;
                    // The body can be finished before the delegate reports -1, so the codec's
                    // completion state ends it early.
                    if (owner.codec.isResponseComplete()) {
                        failWith(null);
                    }
                    return read;
                } catch (IOException e) {
                    throw failWith(e);
                }
            }
            // Reading after close is rejected with IllegalStateException.
            throw new IllegalStateException("closed");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
