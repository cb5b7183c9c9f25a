package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

/**
 * Kind 0 appends one domain rule per rule-order entry. Any other kind builds the full rule list:
 * sniffing, DNS hijack, then routing rules.
 */
public final class RouteRuleTransform implements ActionConfig {
    public final byte kind;
    public final RoutingPolicy config;
    public final Map tagMap;

    public RouteRuleTransform(RoutingPolicy routingPolicy, Map map, byte b) {
        this.kind = b;
        this.config = routingPolicy;
        this.tagMap = map;
    }

    @Override // unnamed.ActionConfig
    public final Object apply(Object obj) {
        List domains;
        switch (this.kind) {
            case 0:
                JsonListBuilder rules = (JsonListBuilder) obj;
                rules.getClass();
                // "block" uses blockDomains. "direct" uses directDomains, or DnsServerList when
                // mode is All. Any other name uses proxyDomains.
                Iterator it = this.config.ruleOrderOrDefault().iterator();
                while (it.hasNext()) {
                    String str = (String) it.next();
                    if (ComposeUtilsKt.objectsEqual(str, "block")) {
                        domains = this.config.blockDomains;
                    } else if (ComposeUtilsKt.objectsEqual(str, "direct")) {
                        domains = this.config.mode == RoutingMode.All ? DnsServerList.INSTANCE : this.config.directDomains;
                    } else {
                        domains = this.config.proxyDomains;
                    }
                    // An empty domain list adds no rule, so an order entry can contribute nothing.
                    if (!domains.isEmpty()) {
                        JsonMapBuilder ruleBuilder = new JsonMapBuilder();
                        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(domains, 10));
                        Iterator it2 = domains.iterator();
                        while (it2.hasNext()) {
                            arrayList.add(RuleBuilders.domainRule((String) it2.next(), this.tagMap));
                        }
                        // The per-domain rules are joined in one logical "or" rule, and its fields
                        // are copied into this rule.
                        Iterator it3 = RuleBuilders.logicalRule("or", arrayList).entrySet().iterator();
                        while (it3.hasNext()) {
                            Map.Entry entry = (Map.Entry) it3.next();
                            ruleBuilder.put((JsonElement) entry.getValue(), (String) entry.getKey());
                        }
                        // Block rules reject. Direct rules route to the "domestic" server, and all
                        // others route to "remote".
                        if (ComposeUtilsKt.objectsEqual(str, "block")) {
                            JsonDsl.putString(ruleBuilder, "action", "reject");
                        } else {
                            JsonDsl.putString(ruleBuilder, "action", "route");
                            JsonDsl.putString(ruleBuilder, "server", ComposeUtilsKt.objectsEqual(str, "direct") ? "domestic" : "remote");
                        }
                        JsonObject rule = ruleBuilder.build();
                        ArrayList arrayList2 = rules.items;
                        arrayList2.add(rule);
                    }
                }
                return Unit.INSTANCE;
            default:
                JsonListBuilder rules2 = (JsonListBuilder) obj;
                rules2.getClass();
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // The sniff rule comes first and the DNS hijack rule second, ahead of every
                // routing rule.
                JsonPrimitive sniffAction = JsonValues.of("sniff");
                sniffAction.getClass();
                JsonElement previousAction = (JsonElement) linkedHashMap.put("action", sniffAction);
                JsonObject sniffRule = new JsonObject(linkedHashMap);
                ArrayList arrayList3 = rules2.items;
                arrayList3.add(sniffRule);
                LinkedHashMap linkedHashMap2 = new LinkedHashMap();
                ArrayList arrayList4 = new ArrayList();
                JsonPrimitive protocolDns = JsonValues.of("dns");
                protocolDns.getClass();
                arrayList4.add(protocolDns);
                JsonElement previousProtocol = (JsonElement) linkedHashMap2.put("protocol", new JsonArray(arrayList4));
                JsonPrimitive dnsAction = JsonValues.of("hijack-dns");
                dnsAction.getClass();
                JsonElement previousDnsAction = (JsonElement) linkedHashMap2.put("action", dnsAction);
                arrayList3.add(new JsonObject(linkedHashMap2));
                JsonObject routeConfig = RouteConfigs.buildRoute(this.config);
                String str2 = this.config.domainStrategy;
                Object obj2 = routeConfig.get("rules");
                // The built route must contain "rules". A missing key throws NullPointerException
                // here.
                obj2.getClass();
                JsonArray ruleList = JsonValues.asList((JsonElement) obj2);
                List list = ruleList;
                // Set when some rule matches on an IP list other than the default one.
                boolean hasCustomIp = false;
                if (!list.isEmpty()) {
                    Iterator it4 = list.iterator();
                    while (it4.hasNext()) {
                        JsonElement ruleEntry = (JsonElement) it4.next();
                        if (JsonValues.asMap(ruleEntry).get("ip") != null) {
                            Object obj3 = JsonValues.asMap(ruleEntry).get("ip");
                            Iterable defaultIps = RouteConfigs.defaultIps;
                            ArrayList arrayList5 = new ArrayList(CollectionUtils.collectionSizeOrDefault(defaultIps, 10));
                            Iterator it5 = defaultIps.iterator();
                            while (it5.hasNext()) {
                                arrayList5.add(JsonValues.of((String) it5.next()));
                            }
                            // An ip list counts as custom only if it differs from the default ips
                            // converted to JSON strings. The first differing rule stops the scan.
                            if (!ComposeUtilsKt.objectsEqual(obj3, new JsonArray(arrayList5))) {
                                hasCustomIp = true;
                                break;
                            }
                        }
                    }
                }
                // With IPOnDemand, a rule resolving every domain, preferring IPv4, goes before the
                // routing rules.
                if (hasCustomIp && ComposeUtilsKt.objectsEqual(str2, "IPOnDemand")) {
                    JsonMapBuilder resolveBuilder = new JsonMapBuilder();
                    JsonListBuilder regexList = new JsonListBuilder();
                    JsonDsl.addString(regexList, ".+");
                    resolveBuilder.put(new JsonArray(regexList.items), "domain_regex");
                    JsonDsl.putString(resolveBuilder, "action", "resolve");
                    JsonDsl.putString(resolveBuilder, "strategy", "prefer_ipv4");
                    arrayList3.add(resolveBuilder.build());
                }
                RuleBuilders.appendRules(ruleList, rules2, this.tagMap);
                // With IPIfNonMatch, the resolve rule goes after the routing rules. The routing
                // rules are then appended a second time, after resolution.
                if (hasCustomIp && ComposeUtilsKt.objectsEqual(str2, "IPIfNonMatch")) {
                    JsonMapBuilder resolveBuilder = new JsonMapBuilder();
                    JsonListBuilder regexList = new JsonListBuilder();
                    JsonDsl.addString(regexList, ".+");
                    resolveBuilder.put(new JsonArray(regexList.items), "domain_regex");
                    JsonDsl.putString(resolveBuilder, "action", "resolve");
                    JsonDsl.putString(resolveBuilder, "strategy", "prefer_ipv4");
                    arrayList3.add(resolveBuilder.build());
                    RuleBuilders.appendRules(ruleList, rules2, this.tagMap);
                }
                return Unit.INSTANCE;
        }
    }
}
