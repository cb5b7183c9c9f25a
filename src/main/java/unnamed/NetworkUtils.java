package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

/**
 * A merged helper class: kotlin's lazy(mode, initializer) under the name the code uses, and (for other helpers to
 * append) the program's geo-rule helpers.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    // Compose runtime's updateChangedFlags (a restart lambda's changed bits).
    public static int updateChangedFlags(int flags) {
        return androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(flags);
    }

    /** The geo rules (geoip:…, geosite:…) that the policy's six lists name, in order, each once. */
    public static java.util.Set<String> requiredGeoLists(RoutingPolicy policy) {
        java.util.LinkedHashSet<String> rules = new java.util.LinkedHashSet<>();
        for (java.util.List<?> list : java.util.Arrays.asList(policy.directDomains, policy.directIps, policy.proxyDomains,
                policy.proxyIps, policy.blockDomains, policy.blockIps)) {
            for (Object entry : list) {
                String rule = (String) entry;
                if (rule.startsWith("geoip:") || rule.startsWith("geosite:")) {
                    rules.add(rule);
                }
            }
        }
        return rules;
    }

    /** TunnelStartJob's name for requiredGeoLists. */
    public static java.util.Set<String> referencedGeoRules(RoutingPolicy policy) {
        return requiredGeoLists(policy);
    }

    // Compose runtime's currentCompositeKeyHash.
    public static long currentCompositeKeyHash(UiComposer composer) {
        return composer.composer.getCompositeKeyHashCode();
    }

    /** One geo rule out of the bytes of its geoip.dat / geosite.dat, as a sing-box rule set in source form. */
    public static String geoRuleToJson(String ruleId, byte[] data) {
        return GeoRuleSets.toJson(ruleId, data);
    }

    /** The active network, null when there is none. */
    public static android.net.Network activeNetwork(android.net.ConnectivityManager manager) {
        return manager.getActiveNetwork();
    }

    // Compose runtime's currentCompositeKeyHash folded to an int.
    public static int compositeKeyHash(UiComposer composer) {
        return Long.hashCode(composer.composer.getCompositeKeyHashCode());
    }

    // Compose's requireLayoutNode (ControlActionLambda kind 4, a library role the program never runs).
    public static ModifierNode layoutNodeOf(FocusNode node) {
        throw new UnsupportedOperationException();
    }

    // Compose's focus ordering: the focus modifier of a node (SortComparator kind 0, a library role the program never runs).
    public static ModifierNode findFocusModifier(FocusNode node) {
        throw new UnsupportedOperationException();
    }
}
