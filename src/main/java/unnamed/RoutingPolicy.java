/*
 * Immutable routing configuration with twelve fields: a mode; six rule lists splitting domains and
 * IPs into direct, proxy and block; a domain strategy; a remote DNS URL; a domestic DNS address;
 * the order of the rule groups; and a DPI fragmentation flag. Instances come from four places: the
 * plain constructor, which checks for nulls; a mask constructor, which swaps chosen arguments for
 * defaults; a seen-bits constructor, which fills absent fields with defaults; and copy, which
 * keeps chosen fields from an existing policy. equals, hashCode and toString all cover the same
 * twelve fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

/**
 * VPN routing policy: routing mode, direct/proxy/block domain and IP rules, DNS settings,
 * rule order and the DPI fragmentation flag.
 */
public final class RoutingPolicy {
    /**
     * Becomes RoutingMode.All when its bit is clear in seen or set in the mask constructor's mask.
     */
    public final RoutingMode mode;
    /**
     * Rule lists hold strings such as domain: or geoip: entries and CIDR ranges, as in DEFAULT.
     * Any list left out becomes DnsServerList.EMPTY.
     */
    public final List directDomains;
    public final List directIps;
    public final List proxyDomains;
    public final List proxyIps;
    public final List blockDomains;
    public final List blockIps;
    /**
     * copy always carries this and the two DNS fields over from the source policy; it cannot
     * change them.
     */
    public final String domainStrategy;
    public final String remoteDnsUrl;
    public final String domesticDnsAddress;
    /**
     * Names the block, direct and proxy groups in a chosen order. Readers should use
     * ruleOrderOrDefault, which guards against a malformed list.
     */
    public final List ruleOrder;
    /**
     * Defaults to false in the seen-bits constructor, and is always false from the mask
     * constructor.
     */
    public final boolean dpiFragment;

    /** Default policy for {@link RoutingMode#RussiaDirect}. */
    public static final RoutingPolicy DEFAULT = new RoutingPolicy(RoutingMode.RussiaDirect, CollectionUtils.listOf(new String[]{"domain:ru", "domain:xn--p1ai", "domain:su", "domain:moscow"}), CollectionUtils.listOf(new String[]{"geoip:ru", "10.0.0.0/8", "172.16.0.0/12", "192.168.0.0/16", "127.0.0.0/8", "169.254.0.0/16", "224.0.0.0/4"}), CollectionUtils.listOf(new String[]{"domain:telegram.org", "domain:t.me", "domain:telegram.me", "domain:telesco.pe", "domain:tg.dev", "domain:telegra.ph", "domain:cdn-telegram.org", "domain:instagram.com", "domain:cdninstagram.com", "domain:facebook.com", "domain:fbcdn.net", "domain:fb.com", "domain:fbsbx.com", "domain:whatsapp.com", "domain:whatsapp.net", "domain:youtube.com", "domain:googlevideo.com", "domain:ytimg.com", "domain:youtu.be", "domain:ggpht.com", "domain:youtube-nocookie.com", "domain:x.com", "domain:twitter.com", "domain:twimg.com", "domain:discord.com", "domain:discord.gg", "domain:discordapp.com", "domain:discordapp.net"}), CollectionUtils.listOf(new String[]{"91.108.56.0/22", "91.108.4.0/22", "91.108.8.0/22", "91.108.16.0/22", "91.108.12.0/22", "149.154.160.0/20", "91.105.192.0/23", "91.108.20.0/22", "185.76.151.0/24", "2001:b28:f23d::/48", "2001:b28:f23f::/48", "2001:67c:4e8::/48", "2001:b28:f23c::/48", "2a0a:f280::/32"}), null, null, null, null, null, CollectionUtils.listOf(new String[]{"block", "proxy", "direct"}), 3040);
    public static final RoutingPolicyCompanion Companion = new RoutingPolicyCompanion();
    /**
     * Lazy serializers indexed by field position, built on first use. PUBLICATION mode lets
     * threads that race both compute a serializer, but only one value is published. The null slots
     * line up with domainStrategy, remoteDnsUrl, domesticDnsAddress and dpiFragment.
     */
    public static final Lazy[] serializers = new Lazy[]{
            NetworkUtils.lazy(LazyThreadSafetyMode.PUBLICATION, () -> RoutingMode.Companion.serializer()),
            NetworkUtils.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)),
            NetworkUtils.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)),
            NetworkUtils.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)),
            NetworkUtils.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)),
            NetworkUtils.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)),
            NetworkUtils.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)),
            null, null, null,
            NetworkUtils.lazy(LazyThreadSafetyMode.PUBLICATION, () -> new ArrayListSerializer(StringSerializer.INSTANCE)),
            null};

    public static KSerializer<RoutingPolicy> serializer() {
        return RoutingPolicySerializer.INSTANCE;
    }

    /** Fields whose bit is clear in {@code seen} take their default values. */
    public RoutingPolicy(int seen, RoutingMode mode, List directDomains, List directIps, List proxyDomains, List proxyIps, List blockDomains, List blockIps, String domainStrategy, String remoteDnsUrl, String domesticDnsAddress, List ruleOrder, boolean dpiFragment) {
        // Bit values follow declaration order: 1 is mode, 2 to 64 are the six lists, 128 to 512
        // are the strategy and DNS strings, 1024 is ruleOrder and 2048 is dpiFragment. For
        // example, seen = 3 keeps the given mode and directDomains, and every other field takes
        // its default: empty lists, IPIfNonMatch, the default DNS values, the order block, direct,
        // proxy, and no fragmentation. No null checks run here.
        this.mode = (seen & 1) == 0 ? RoutingMode.All : mode;
        this.directDomains = (seen & 2) == 0 ? DnsServerList.EMPTY : directDomains;
        this.directIps = (seen & 4) == 0 ? DnsServerList.EMPTY : directIps;
        this.proxyDomains = (seen & 8) == 0 ? DnsServerList.EMPTY : proxyDomains;
        this.proxyIps = (seen & 16) == 0 ? DnsServerList.EMPTY : proxyIps;
        this.blockDomains = (seen & 32) == 0 ? DnsServerList.EMPTY : blockDomains;
        this.blockIps = (seen & 64) == 0 ? DnsServerList.EMPTY : blockIps;
        this.domainStrategy = (seen & 128) == 0 ? "IPIfNonMatch" : domainStrategy;
        this.remoteDnsUrl = (seen & 256) == 0 ? "https://cloudflare-dns.com/dns-query" : remoteDnsUrl;
        this.domesticDnsAddress = (seen & 512) == 0 ? "9.9.9.9" : domesticDnsAddress;
        this.ruleOrder = (seen & 1024) == 0 ? CollectionUtils.listOf(new String[]{"block", "direct", "proxy"}) : ruleOrder;
        this.dpiFragment = (seen & 2048) == 0 ? false : dpiFragment;
    }

    public RoutingPolicy(RoutingMode mode, List directDomains, List directIps, List proxyDomains, List proxyIps, List blockDomains, List blockIps, String domainStrategy, String remoteDnsUrl, String domesticDnsAddress, List ruleOrder, boolean dpiFragment) {
        // getClass throws NullPointerException for any null object argument, before any field is
        // assigned. Only the boolean is exempt.
        mode.getClass();
        directDomains.getClass();
        directIps.getClass();
        proxyDomains.getClass();
        proxyIps.getClass();
        blockDomains.getClass();
        blockIps.getClass();
        domainStrategy.getClass();
        remoteDnsUrl.getClass();
        domesticDnsAddress.getClass();
        ruleOrder.getClass();
        this.mode = mode;
        this.directDomains = directDomains;
        this.directIps = directIps;
        this.proxyDomains = proxyDomains;
        this.proxyIps = proxyIps;
        this.blockDomains = blockDomains;
        this.blockIps = blockIps;
        this.domainStrategy = domainStrategy;
        this.remoteDnsUrl = remoteDnsUrl;
        this.domesticDnsAddress = domesticDnsAddress;
        this.ruleOrder = ruleOrder;
        this.dpiFragment = dpiFragment;
    }

    /** Arguments whose bit is set in {@code mask} are replaced by their defaults. */
    public RoutingPolicy(RoutingMode mode, List directDomains, List directIps, List proxyDomains, List proxyIps, List blockDomains, List blockIps, String domainStrategy, String remoteDnsUrl, String domesticDnsAddress, List ruleOrder, int mask) {
        // Here a set bit means "use the default". DEFAULT passes mask 3040, which is
        // 32+64+128+256+512+2048. So its null block lists, domain strategy and DNS arguments are
        // replaced, and its own order block, proxy, direct is kept. This constructor reads no bit
        // for dpiFragment and always passes false.
        this((mask & 1) != 0?RoutingMode.All:mode,
                (mask & 2) != 0?DnsServerList.EMPTY:directDomains,
                (mask & 4) != 0?DnsServerList.EMPTY:directIps,
                (mask & 8) != 0?DnsServerList.EMPTY:proxyDomains,
                (mask & 16) != 0?DnsServerList.EMPTY:proxyIps,
                (mask & 32) != 0?DnsServerList.EMPTY:blockDomains,
                (mask & 64) != 0?DnsServerList.EMPTY:blockIps,
                (mask & 128) != 0?"IPIfNonMatch":domainStrategy,
                (mask & 256) != 0?"https://cloudflare-dns.com/dns-query":remoteDnsUrl,
                (mask & 512) != 0?"9.9.9.9":domesticDnsAddress,
                (mask & 1024) != 0?CollectionUtils.listOf(new String[]{"block", "direct", "proxy"}):ruleOrder,
                false);
    }

    /** Arguments whose bit is set in {@code mask} are taken from {@code policy}; DNS settings always are. */
    public static RoutingPolicy copy(RoutingPolicy policy, RoutingMode mode, List directDomains, List directIps, List proxyDomains, List proxyIps, ArrayList blockDomains, ArrayList blockIps, List ruleOrder, boolean dpiFragment, int mask) {
        // The sense is the reverse of the mask constructor: a set bit keeps the policy's field,
        // and a clear bit takes the argument. Bits 128, 256 and 512 are never read. For example,
        // mask 2047 keeps every field except dpiFragment, so passing true gives the same policy
        // with fragmentation on. Any argument that is used must be non-null, because the plain
        // constructor checks it.
        return new RoutingPolicy(
                (mask & 1) != 0?policy.mode:mode,
                (mask & 2) != 0?policy.directDomains:directDomains,
                (mask & 4) != 0?policy.directIps:directIps,
                (mask & 8) != 0?policy.proxyDomains:proxyDomains,
                (mask & 16) != 0?policy.proxyIps:proxyIps,
                (mask & 32) != 0?policy.blockDomains:blockDomains,
                (mask & 64) != 0?policy.blockIps:blockIps,
                policy.domainStrategy,
                policy.remoteDnsUrl,
                policy.domesticDnsAddress,
                (mask & 1024) != 0?policy.ruleOrder:ruleOrder,
                (mask & 2048) != 0?policy.dpiFragment:dpiFragment);
    }

    public static final ArrayList withoutGeoRules(List rules) {
        ArrayList result = new ArrayList();
        Iterator iterator = rules.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            // Every element must be a String; any other type throws ClassCastException.
            String rule = (String)item;
            if(!TextUtilsKt.startsWith(rule, "geoip:", false) && !TextUtilsKt.startsWith(rule, "geosite:", false) && !TextUtilsKt.startsWith(rule, "ext:", false)) {
                result.add(item);
            }
        }

        return result;
    }

    public List ruleOrderOrDefault() {
        // The stored order is kept only when it has exactly three entries that, taken as a set,
        // are block, direct and proxy. So [proxy, block, direct] is kept, but [block, block,
        // proxy] or a two-item list falls back to block, direct, proxy.
        return this.ruleOrder.size() == 3 && ListsKt.toSet(this.ruleOrder).equals(ArrayUtils.toSet(new String[]{"block", "direct", "proxy"}))?this.ruleOrder:CollectionUtils.listOf(new String[]{"block", "direct", "proxy"});
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RoutingPolicy(mode=");
        builder.append(this.mode);
        builder.append(", directDomains=");
        builder.append(this.directDomains);
        builder.append(", directIps=");
        builder.append(this.directIps);
        builder.append(", proxyDomains=");
        builder.append(this.proxyDomains);
        builder.append(", proxyIps=");
        builder.append(this.proxyIps);
        builder.append(", blockDomains=");
        builder.append(this.blockDomains);
        builder.append(", blockIps=");
        builder.append(this.blockIps);
        builder.append(", domainStrategy=");
        builder.append(this.domainStrategy);
        builder.append(", remoteDnsUrl=");
        builder.append(this.remoteDnsUrl);
        builder.append(", domesticDnsAddress=");
        builder.append(this.domesticDnsAddress);
        builder.append(", ruleOrder=");
        builder.append(this.ruleOrder);
        builder.append(", dpiFragment=");
        builder.append(this.dpiFragment);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(!(other instanceof RoutingPolicy)) {
            return false;
        } else {
            // mode is compared by reference, while the other fields are compared by value through
            // objectsEqual.
            if(this.mode != ((RoutingPolicy)other).mode) {
               return false;
            } else if(!ComposeUtilsKt.objectsEqual(this.directDomains, ((RoutingPolicy)other).directDomains)) {
               return false;
            } else if(!ComposeUtilsKt.objectsEqual(this.directIps, ((RoutingPolicy)other).directIps)) {
               return false;
            } else if(!ComposeUtilsKt.objectsEqual(this.proxyDomains, ((RoutingPolicy)other).proxyDomains)) {
               return false;
            } else if(!ComposeUtilsKt.objectsEqual(this.proxyIps, ((RoutingPolicy)other).proxyIps)) {
               return false;
            } else if(!ComposeUtilsKt.objectsEqual(this.blockDomains, ((RoutingPolicy)other).blockDomains)) {
               return false;
            } else if(!ComposeUtilsKt.objectsEqual(this.blockIps, ((RoutingPolicy)other).blockIps)) {
               return false;
            } else if(!ComposeUtilsKt.objectsEqual(this.domainStrategy, ((RoutingPolicy)other).domainStrategy)) {
               return false;
            } else if(!ComposeUtilsKt.objectsEqual(this.remoteDnsUrl, ((RoutingPolicy)other).remoteDnsUrl)) {
               return false;
            } else if(!ComposeUtilsKt.objectsEqual(this.domesticDnsAddress, ((RoutingPolicy)other).domesticDnsAddress)) {
               return false;
            } else if(!ComposeUtilsKt.objectsEqual(this.ruleOrder, ((RoutingPolicy)other).ruleOrder)) {
               return false;
            } else {
               return this.dpiFragment == ((RoutingPolicy)other).dpiFragment;
            }
        }
    }

    @Override
    public int hashCode() {
        // Combines the hashes of mode through ruleOrder in declaration order using hashList and
        // hashString with factor 31, then adds the hash of dpiFragment. It covers the same fields
        // equals compares, so equal policies hash the same.
        return Boolean.hashCode(this.dpiFragment) + TaskFormatKt.hashList(this.ruleOrder, TaskFormatKt.hashString(this.domesticDnsAddress, TaskFormatKt.hashString(this.remoteDnsUrl, TaskFormatKt.hashString(this.domainStrategy, TaskFormatKt.hashList(this.blockIps, TaskFormatKt.hashList(this.blockDomains, TaskFormatKt.hashList(this.proxyIps, TaskFormatKt.hashList(this.proxyDomains, TaskFormatKt.hashList(this.directIps, TaskFormatKt.hashList(this.directDomains, this.mode.hashCode() * 31, 31), 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }
}
