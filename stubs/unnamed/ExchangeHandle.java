// Compile-only: stands in for OkHttp's Exchange (its call's event listener, its codec, bodyComplete) as
// FixedLengthSource, an OkHttp copy the program never runs, calls it.
package unnamed;

import java.io.IOException;

public final class ExchangeHandle {
    public Call call;
    public Codec codec;

    /** Exchange.bodyComplete$default: reports the end of the response body and returns the failure, if any. */
    public static IOException completeBody(ExchangeHandle exchange, boolean responseDone, IOException e, int defaults) {
        throw new UnsupportedOperationException();
    }

    /** RealCall's event listener. */
    public static final class Call {
        public Object eventListener;
    }

    /** ExchangeCodec. */
    public interface Codec {
        boolean isResponseComplete();
    }
}
