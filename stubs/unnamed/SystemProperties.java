// Stands in for kotlinx.coroutines.internal.SystemPropsKt.systemProp (a long system property with a default and
// bounds) under the name FlowConcurrencyConfig uses.
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class SystemProperties {
    private SystemProperties() {
    }

    public static long getLong(String name, long defaultValue, long min, long max) {
        return SystemPropsKt.systemProp(name, defaultValue, min, max);
    }
}
