/*
 * Runs one of two short jobs chosen by kind: kind 0 resets a FlowHolder's channel to position
 * count, and any other kind pulls bytes from a StreamHolder's source into its buffer until count
 * bytes are buffered or the source ends. invoke builds a fresh instance through create and calls
 * invokeSuspend on it directly with Unit, so the body runs within that call; the value passed in
 * is cast but not otherwise used. Any failure leaves through sneakyThrow unchanged.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class CoroutineTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final Object source;
    /**
     * Target position for kind 0; minimum number of buffered bytes for the other kind.
     */
    public final int count;

    public CoroutineTask(Object source, int count, Continuation completion, byte kind) {
        super(2, completion);
        this.kind = kind;
        this.source = source;
        this.count = count;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch(kind) {
            case 0:
                CoroutineScopeHolder holder = (CoroutineScopeHolder) value;
                ((CoroutineTask) create((Continuation) completion, holder)).invokeSuspend(unit);
                return unit;
            default:
                CoroutineScope scope = (CoroutineScope) value;
                ((CoroutineTask) create((Continuation) completion, scope)).invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Continuation create(Continuation completion, Object value) {
        byte kind = this.kind;
        int count = this.count;
        Object source = this.source;
        switch(kind) {
            case 0:
                // The copy keeps kind, source and count; only the completion differs.
                return new CoroutineTask((FlowHolder) source, count, completion, (byte) 0);
            default:
                return new CoroutineTask((StreamHolder) source, count, completion, (byte) 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            byte kind = this.kind;
            Unit unit = Unit.INSTANCE;
            int count = this.count;
            Object source = this.source;
            switch(kind) {
                case 0:
                    ResultKt.throwOnFailure(result);
                    FlowHolder holder = (FlowHolder) source;
                    Channel channel = holder.channel;
                    // Cached prefetch data is dropped only when the channel is not already at
                    // index count with offset 0. For example, index 5, offset 0 and count 5 keep
                    // it.
                    if (((Counter) channel.index).get() != count || ((Counter) channel.offset).get() != 0) {
                        PrefetchState prefetch = holder.prefetchState;
                        prefetch.clear();
                        prefetch.pending = null;
                    }

                    // Requests position count at offset 0 and clears lastKey whether or not the
                    // prefetch was cleared.
                    channel.request(count, 0);
                    channel.lastKey = null;
                    Job job = holder.job;
                    if (job != null) {
                        job.invalidate();
                    }

                    return unit;
                default:
                    StreamHolder stream = (StreamHolder) source;
                    Source input = stream.source;
                    Buffer buffer = stream.buffer;
                    ResultKt.throwOnFailure(result);

                    // Starts at 0, not -1, so the loop runs while the buffer is short; if the
                    // buffer already holds count bytes the loop is skipped, read stays 0 and the
                    // source is not closed.
                    long read = 0L;
                    // Reads until the buffer holds count bytes or the stream ends
                    while (buffer.size < count && read >= 0L) {
                        // Preset to -1 so a caught EOFException counts as end of stream.
                        read = -1L;

                        try {
                            if (false) {
                                throw (EOFException) null;
                            }

                            // Long.MAX_VALUE lets one call move as many bytes as the source
                            // offers. Example: count 8 with 3 buffered, a read of 5 leaves 8 and
                            // ends the loop without closing.
                            read = input.read(buffer, Long.MAX_VALUE);
                        } catch (EOFException e) {
                        } catch (IOException e) {
                            // A failure already recorded on the stream takes precedence over the
                            // IOException itself.
                            Throwable failure = stream.failure();
                            if (failure == null) {
                                throw e;
                            }

                            throw failure;
                        }
                    }

                    // At end of stream the source is closed and the signal completed first; then
                    // the stored failure is rethrown, or the stream is marked finished if there is
                    // none.
                    if (read == -1L) {
                        input.close();
                        stream.signal.complete();
                        Throwable failure = stream.failure();
                        if (failure != null) {
                            throw failure;
                        }

                        stream.status = Strings.FINISHED;
                    }

                    return unit;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, propagates as is, without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
