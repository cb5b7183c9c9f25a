// Compile-only: the flow emitAll function SuspendCall re-enters, in a library copy the program never runs.
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowUtils {
    private FlowUtils() {
    }

    public static Object emitAll(Object collector, Object flow, Continuation continuation) {
        throw new UnsupportedOperationException("compile-only role");
    }

    /** ComparisonsKt.compareValues(a, b). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static int compareValues(Comparable first, Comparable second) {
        return kotlin.comparisons.ComparisonsKt.compareValues(first, second);
    }
}
