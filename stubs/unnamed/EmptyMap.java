// The Kotlin empty map (what kotlin.collections.MapsKt.emptyMap() returns; its class is private to the stdlib)
// under the name the code reads.
package unnamed;

import java.util.Map;

public final class EmptyMap {
    public static final Map INSTANCE = kotlin.collections.MapsKt.emptyMap();

    private EmptyMap() {
    }
}
