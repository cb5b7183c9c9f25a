/*
 * A raw Supplier that also exposes a ValueHolder through valueHolder().
 */
package unnamed;

import java.util.function.Supplier;

public interface ValueProvider extends Supplier {
    ValueHolder valueHolder();
}
