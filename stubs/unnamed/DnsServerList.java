// The Kotlin empty list (what kotlin.collections.CollectionsKt.emptyList() returns) under the names the code reads,
// DnsServerList.INSTANCE and DnsServerList.EMPTY; and `exclusions`, the local networks that the TrustTunnel core
// keeps out of the tunnel (TunnelController writes them into its config).
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DnsServerList {
    public static final List EMPTY = CollectionsKt.emptyList();
    public static final List INSTANCE = EMPTY;
    public static final List<String> exclusions = CollectionsKt.listOf(new String[]{"10.0.0.0/8", "172.16.0.0/12",
            "192.168.0.0/16", "127.0.0.0/8", "169.254.0.0/16", "224.0.0.0/4", "fc00::/7", "fe80::/10"});

    private DnsServerList() {
    }
}
