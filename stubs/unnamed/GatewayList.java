// Stands in for Kotlin's empty iterator (kotlin.collections.EmptyIterator) under the name the code uses.
package unnamed;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

public final class GatewayList {
    public static final Iterator INSTANCE = EmptyIterator.INSTANCE;

    private GatewayList() {
    }
}
