/*
 * Shared headers object with no entries: names is the empty set, every lookup gives null, and
 * isEmpty is always true.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class EmptyHeaders implements HeaderMap {
    public static final EmptyHeaders INSTANCE = new EmptyHeaders();

    @Override
    public final Set names() {
        return EmptySetImpl.INSTANCE;
    }

    /**
     * Any name returns null rather than an empty list, so callers must handle null.
     */
    @Override
    public final List get(String name) {
        return null;
    }

    @Override
    public final boolean isEmpty() {
        return true;
    }

    @Override
    public final String toString() {
        return "Headers " + EmptySetImpl.INSTANCE;
    }
}
