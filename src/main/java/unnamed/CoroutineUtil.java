/*
 * Static helpers: a shared atomic counter that starts at zero, and withInterceptor, which appends
 * a NodeElement built from the given config and flag to a Combinable chain.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public abstract class CoroutineUtil {
    public static final AtomicInteger counter = new AtomicInteger(0);

    public static final Combinable withInterceptor(Combinable combinable, boolean z, ActionConfig actionConfig) {
        return combinable.combine(new NodeElement(actionConfig, z));
    }
}
