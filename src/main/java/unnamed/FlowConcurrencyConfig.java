/*
 * Holds one static int that class initialization sets to zero.
 */
package unnamed;

public abstract class FlowConcurrencyConfig {
    public static final int defaultIndex;

    static {
        defaultIndex = 0;
        SystemProperties.getLong("kotlinx.coroutines.flow.defaultConcurrency", 16L, 1L, 2147483647L);
    }
}
