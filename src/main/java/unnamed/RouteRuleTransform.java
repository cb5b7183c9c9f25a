/*
 * Appends routing rules to a JSON list builder, built from a RoutingPolicy and a tag map, with the
 * branch picked by the kind byte. Kind 0 emits at most one rule per name in the policy's rule
 * order. Each rule groups that category's domains under a logical or and either rejects them or
 * routes them to a domestic or remote server. Every other kind emits a sniff rule and a DNS hijack
 * rule, then the rules from RouteConfigs.buildRoute. It adds a prefer-IPv4 resolve rule when some
 * rule uses a non-default IP list and the domain strategy asks for it. Both branches change the
 * passed builder's items and return Unit.
 */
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

public final class RouteRuleTransform implements ActionConfig {
    public final byte kind;
    public final RoutingPolicy config;
    public final Map tagMap;

    public RouteRuleTransform(RoutingPolicy routingPolicy, Map tags, byte kindCode) {
        this.kind = kindCode;
        this.config = routingPolicy;
        this.tagMap = tags;
    }

    @Override // unnamed.ActionConfig
    public final Object apply(Object rulesArg) {
        List domains;
        switch (this.kind) {
            case 0:
                JsonListBuilder rules = (JsonListBuilder) rulesArg;
                rules.getClass();
                // ruleOrderOrDefault supplies the category names, and the rules are emitted in
                // that order.
                Iterator orderIt = this.config.ruleOrderOrDefault().iterator();
                while (orderIt.hasNext()) {
                    String orderName = (String) orderIt.next();
                    // Any name other than block or direct falls back to the proxy domains.
                    if (ComposeUtilsKt.objectsEqual(orderName, "block")) {
                        domains = this.config.blockDomains;
                    } else if (ComposeUtilsKt.objectsEqual(orderName, "direct")) {
                        // In RoutingMode.All, the direct category uses DnsServerList.INSTANCE
                        // instead of the policy's direct domains.
                        domains = this.config.mode == RoutingMode.All ? DnsServerList.INSTANCE : this.config.directDomains;
                    } else {
                        domains = this.config.proxyDomains;
                    }
                    // A category with no domains adds no rule, so a policy with all lists empty
                    // appends nothing.
                    if (!domains.isEmpty()) {
                        JsonMapBuilder ruleBuilder = new JsonMapBuilder();
                        // Presizes the list to the domain count, falling back to 10 when the size
                        // is not known.
                        ArrayList domainRules = new ArrayList(CollectionUtils.collectionSizeOrDefault(domains, 10));
                        Iterator domainIt = domains.iterator();
                        while (domainIt.hasNext()) {
                            domainRules.add(RuleBuilders.domainRule((String) domainIt.next(), this.tagMap));
                        }
                        // Copies the or-rule's fields into ruleBuilder. JsonMapBuilder.put takes
                        // the value first and the key second.
                        Iterator fieldIt = RuleBuilders.logicalRule("or", domainRules).entrySet().iterator();
                        while (fieldIt.hasNext()) {
                            Map.Entry entry = (Map.Entry) fieldIt.next();
                            ruleBuilder.put((JsonElement) entry.getValue(), (String) entry.getKey());
                        }
                        // Example: the order [block, direct, proxy] gives a reject rule, then a
                        // route to domestic, then a route to remote.
                        if (ComposeUtilsKt.objectsEqual(orderName, "block")) {
                            JsonDsl.putString(ruleBuilder, "action", "reject");
                        } else {
                            JsonDsl.putString(ruleBuilder, "action", "route");
                            JsonDsl.putString(ruleBuilder, "server", ComposeUtilsKt.objectsEqual(orderName, "direct") ? "domestic" : "remote");
                        }
                        JsonObject rule = ruleBuilder.build();
                        // The finished rule is added straight to the caller's item list.
                        ArrayList targetItems = rules.items;
                        targetItems.add(rule);
                    }
                }
                return Unit.INSTANCE;
            default:
                JsonListBuilder routeRules = (JsonListBuilder) rulesArg;
                routeRules.getClass();
                // The first rule is a bare sniff action, and it is always added.
                LinkedHashMap sniffFields = new LinkedHashMap();
                JsonPrimitive sniffAction = JsonValues.of("sniff");
                sniffAction.getClass();
                JsonElement previousAction = (JsonElement) sniffFields.put("action", sniffAction);
                JsonObject sniffRule = new JsonObject(sniffFields);
                ArrayList ruleItems = routeRules.items;
                ruleItems.add(sniffRule);
                // The second rule hijacks DNS traffic: protocol [dns], action hijack-dns.
                LinkedHashMap hijackFields = new LinkedHashMap();
                ArrayList protocols = new ArrayList();
                JsonPrimitive protocolDns = JsonValues.of("dns");
                protocolDns.getClass();
                protocols.add(protocolDns);
                JsonElement previousProtocol = (JsonElement) hijackFields.put("protocol", new JsonArray(protocols));
                JsonPrimitive dnsAction = JsonValues.of("hijack-dns");
                dnsAction.getClass();
                JsonElement previousDnsAction = (JsonElement) hijackFields.put("action", dnsAction);
                ruleItems.add(new JsonObject(hijackFields));
                // buildRoute derives a route object from the same policy, and its rules array
                // drives the rest of this branch.
                JsonObject routeConfig = RouteConfigs.buildRoute(this.config);
                String strategy = this.config.domainStrategy;
                Object rulesValue = routeConfig.get("rules");
                // The route object must contain rules; otherwise get returns null and getClass
                // throws NullPointerException.
                rulesValue.getClass();
                JsonArray ruleList = JsonValues.asList((JsonElement) rulesValue);
                List ruleElements = ruleList;
                // Set when some rule matches on an IP list other than the default one.
                boolean hasCustomIp = false;
                // Looks for the first rule whose ip value differs from RouteConfigs.defaultIps.
                // Rules without ip are skipped, and the scan stops at the first difference.
                if (!ruleElements.isEmpty()) {
                    Iterator ruleIt = ruleElements.iterator();
                    while (ruleIt.hasNext()) {
                        JsonElement ruleEntry = (JsonElement) ruleIt.next();
                        if (JsonValues.asMap(ruleEntry).get("ip") != null) {
                            Object ipValue = JsonValues.asMap(ruleEntry).get("ip");
                            Iterable defaultIps = RouteConfigs.defaultIps;
                            // The default list is rebuilt as a JsonArray of strings for each rule
                            // that has ip, so the check is structural JSON equality.
                            ArrayList defaultIpValues = new ArrayList(CollectionUtils.collectionSizeOrDefault(defaultIps, 10));
                            Iterator defaultIpIt = defaultIps.iterator();
                            while (defaultIpIt.hasNext()) {
                                defaultIpValues.add(JsonValues.of((String) defaultIpIt.next()));
                            }
                            if (!ComposeUtilsKt.objectsEqual(ipValue, new JsonArray(defaultIpValues))) {
                                hasCustomIp = true;
                                break;
                            }
                        }
                    }
                }
                // With IPOnDemand, the resolve rule (any domain through the regex .+, strategy
                // prefer_ipv4) is placed before the rules appended below.
                if (hasCustomIp && ComposeUtilsKt.objectsEqual(strategy, "IPOnDemand")) {
                    JsonMapBuilder resolveBuilder = new JsonMapBuilder();
                    JsonListBuilder regexList = new JsonListBuilder();
                    JsonDsl.addString(regexList, ".+");
                    resolveBuilder.put(new JsonArray(regexList.items), "domain_regex");
                    JsonDsl.putString(resolveBuilder, "action", "resolve");
                    JsonDsl.putString(resolveBuilder, "strategy", "prefer_ipv4");
                    ruleItems.add(resolveBuilder.build());
                }
                // Copies the route rules into routeRules, applying the tag map.
                RuleBuilders.appendRules(ruleList, routeRules, this.tagMap);
                // With IPIfNonMatch, the list ends up as the rules, then the resolve rule, then
                // the same rules again. Any other strategy, or no custom IP list, adds no resolve
                // rule.
                if (hasCustomIp && ComposeUtilsKt.objectsEqual(strategy, "IPIfNonMatch")) {
                    JsonMapBuilder resolveBuilder = new JsonMapBuilder();
                    JsonListBuilder regexList = new JsonListBuilder();
                    JsonDsl.addString(regexList, ".+");
                    resolveBuilder.put(new JsonArray(regexList.items), "domain_regex");
                    JsonDsl.putString(resolveBuilder, "action", "resolve");
                    JsonDsl.putString(resolveBuilder, "strategy", "prefer_ipv4");
                    ruleItems.add(resolveBuilder.build());
                    RuleBuilders.appendRules(ruleList, routeRules, this.tagMap);
                }
                return Unit.INSTANCE;
        }
    }
}
