// Stands in for Ktor's HttpResponse.bodyAsChannel() (compiled form, the caller passes itself as continuation) and
// Kotlin's Throwable.addSuppressed under the name the code uses.
package unnamed;

import io.ktor.client.statement.HttpResponse;
import kotlin.coroutines.Continuation;

public final class ContextUtils {
    private ContextUtils() {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object readBody(HttpResponse response, Continuation continuation) {
        return io.ktor.client.statement.HttpResponseKt.bodyAsChannel(response, continuation);
    }

    public static void addSuppressed(Throwable error, Throwable suppressed) {
        kotlin.ExceptionsKt.addSuppressed(error, suppressed);
    }

    /** kotlinx.coroutines' DelayKt.delay for a caller that passes itself as the continuation. */
    public static Object delay(long millis, kotlin.coroutines.Continuation continuation) {
        return kotlinx.coroutines.DelayKt.delay(millis, continuation);
    }

    /** Compile-only: ActionHandler kind 13 reads a composition local this way (the program never runs that role). */
    public static Object getLocal(ComponentScope scope, Object local) {
        throw new UnsupportedOperationException("compile-only role");
    }
}
