/*
 * parseOutbounds turns JSON text into ProxyNode values. It gathers every outbound object from one
 * config or an array of configs, hands each to parseOutbound, and discards any entry that yields
 * null or throws. parseOutbound reads fields through the small getters below. They treat an absent
 * key as null (an empty list for getStringList), and all except getString throw
 * IllegalStateException when a value has the wrong JSON shape. Security is decided first, then
 * transport, then the node for the outbound type, and the type checks depend on both earlier
 * results. Apart from the mapper, no state is kept between calls.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.text.Regex;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.collections.CollectionsKt;

/**
 * Converts the outbound entries of a sing-box JSON config into Outbound models and rejects any option
 * the target model cannot express. Each outbound is checked on its own.
 */
public abstract class SingboxOutboundParser {
    /**
     * Used only by parseOutbounds to read the trimmed text into a JsonElement.
     */
    public static final Json mapper = JsonFactory.create(new MergedLambda((byte) 9));

    // A value counts as present unless it is null, empty, or one of the "falsy" strings.
    public static boolean isPresent(JsonObject map, String key) {
        JsonElement value = (JsonElement) map.get(key);
        if (value != null && !value.equals(JsonNull.INSTANCE)) {
            // Arrays and objects count only when they hold at least one element, so [] and {} read
            // as absent.
            if (value instanceof JsonArray) {
                if (!((Collection) value).isEmpty()) {
                    return true;
                }
            } else if (value instanceof JsonObject) {
                if (!((Map) value).isEmpty()) {
                    return true;
                }
            } else {
                if (!(value instanceof JsonPrimitive)) {
                    CheckUtils.unreachable();
                    return false;
                }
                // Content is compared as text, so the number 0, the boolean false and the strings
                // "0" and "false" all count as absent, while 0.0 or "no" count as present.
                if (!SetsKt.setOf(new String[]{"", "false", "0"}).contains(((JsonPrimitive) value).getContent())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns null only when the key is missing. A present value that is not a primitive accepted
     * by JsonValues.booleanOrNull throws "Invalid <key>". Callers compare the result with
     * Boolean.TRUE, so a missing flag behaves as false.
     */
    public static Boolean getBoolean(JsonObject map, String key) {
        JsonElement value = (JsonElement) map.get(key);
        JsonPrimitive primitive = null;
        if (value != null) {
            if (value instanceof JsonPrimitive) primitive = (JsonPrimitive) value;
            if (primitive != null) {
                Boolean result = JsonValues.booleanOrNull(primitive);
                if (result != null) return result;
            }
            throw new IllegalStateException("Invalid ".concat(key).toString());
        }
        return null;
    }

    /**
     * Follows the same contract as getBoolean, for whole numbers: null for a missing key, and
     * "Invalid <key>" for any value JsonValues.intOrNull rejects, such as an object or array.
     */
    public static Integer getInteger(JsonObject map, String key) {
        JsonElement value = (JsonElement) map.get(key);
        JsonPrimitive primitive = null;
        if (value != null) {
            if (value instanceof JsonPrimitive) primitive = (JsonPrimitive) value;
            if (primitive != null) {
                Integer result = JsonValues.intOrNull(primitive);
                if (result != null) return result;
            }
            throw new IllegalStateException("Invalid ".concat(key).toString());
        }
        return null;
    }

    /**
     * Returns null in four cases: type is absent or not one of the four listed protocols,
     * server_port is missing, server_port is outside 1..65535, or a non-empty transport has no
     * usable type. Other unsupported options go through CheckUtils. In each case parseOutbounds
     * drops the entry.
     */
    public static ProxyNode parseOutbound(JsonObject map) {
        String type = getString(map, "type");
        if (type != null && SetsKt.setOf(new String[]{"vless", "vmess", "trojan", "shadowsocks"}).contains(type)) {
            // Options the node models have no field for are refused first: a detour, an enabled
            // multiplex, udp_over_tcp and a network restriction.
            if (isPresent(map, "detour")) {
                CheckUtils.requireFailed("Chained outbounds need sing-box");
                return null;
            }
            JsonObject multiplex = getObject(map, "multiplex");
            boolean multiplexEnabled = multiplex != null ? ComposeUtilsKt.areEqual(getBoolean(multiplex, "enabled"), Boolean.TRUE) : false;
            if (multiplexEnabled) {
                CheckUtils.requireFailed("sing-box multiplex is not Xray mux");
                return null;
            }
            if (isPresent(map, "udp_over_tcp")) {
                CheckUtils.requireFailed("Failed requirement.");
                return null;
            }
            if (isPresent(map, "network")) {
                CheckUtils.requireFailed("Per-server network restrictions cannot be discarded");
                return null;
            }
            String server = getRequiredString(map, "server");
            Integer serverPort = getInteger(map, "server_port");
            if (serverPort != null) {
                int candidatePort = serverPort;
                // Example: 443 passes, while 0, 65536 or -1 clear serverPort and the method falls
                // through to return null.
                if (1 > candidatePort || candidatePort >= 65536) {
                    serverPort = null;
                }
                if (serverPort != null) {
                    int port = serverPort;
                    Regex regex = NodeLabel.encodedPrefixPattern;
                    String tag = getString(map, "tag");
                    // The tag, or the server when there is no tag, is parsed into a label. A blank
                    // display name falls back to the server address, and the label's country code
                    // goes into every node built below.
                    NodeLabel label = NodeLabels.parse(tag == null ? server : tag);
                    String name = label.displayName;
                    if (StringUtils.isBlank(name)) name = server;
                    JsonObject tlsMap = getObject(map, "tls");
                    NodeSecurity tls;
                    // TLS counts only when "enabled" is exactly true. Otherwise the tls block is
                    // ignored and NoSecurity is used.
                    if (tlsMap != null && ComposeUtilsKt.areEqual(getBoolean(tlsMap, "enabled"), Boolean.TRUE)) {
                        Set knownKeys = SetsKt.setOf(new String[]{"enabled", "server_name", "insecure", "alpn", "utls", "reality"});
                        Iterable tlsKeys = (Iterable) tlsMap.keySet();
                        if (!(tlsKeys instanceof Collection) || !((Collection) tlsKeys).isEmpty()) {
                            for (Object key : tlsKeys) {
                                // Unknown TLS keys are tolerated only when isPresent rejects their
                                // value. For example, "x": false or "x": {} passes, while "x":
                                // {"enabled": true} rejects the outbound.
                                if (!knownKeys.contains((String) key) && isPresent(tlsMap, (String) key)) {
                                    CheckUtils.requireFailed("Failed requirement.");
                                    return null;
                                }
                            }
                        }
                        JsonObject utlsMap = getObject(tlsMap, "utls");
                        String fingerprint;
                        // A fingerprint is read only when utls.enabled is true, and then it is
                        // required. A utls block that is absent or disabled leaves it null.
                        if (utlsMap != null ? ComposeUtilsKt.areEqual(getBoolean(utlsMap, "enabled"), Boolean.TRUE) : false) {
                            fingerprint = getRequiredString(utlsMap, "fingerprint");
                        } else {
                            fingerprint = null;
                        }
                        JsonObject realityMap = getObject(tlsMap, "reality");
                        boolean realityEnabled = realityMap != null ? ComposeUtilsKt.areEqual(getBoolean(realityMap, "enabled"), Boolean.TRUE) : false;
                        if (realityEnabled) {
                            // Reality is accepted only without alpn and without insecure set to
                            // true. public_key is required, a missing short_id becomes an empty
                            // string, and a missing fingerprint becomes chrome.
                            if (!isPresent(tlsMap, "alpn") && !ComposeUtilsKt.areEqual(getBoolean(tlsMap, "insecure"), Boolean.TRUE)) {
                                String serverName = getString(tlsMap, "server_name");
                                String publicKey = getRequiredString(realityMap, "public_key");
                                String shortId = getString(realityMap, "short_id");
                                String shortIdValue = shortId == null ? "" : shortId;
                                String fingerprintValue = fingerprint == null ? "chrome" : fingerprint;
                                tls = new RealitySecurity(serverName, publicKey, shortIdValue, "", fingerprintValue);
                            } else {
                                CheckUtils.requireFailed("Failed requirement.");
                                return null;
                            }
                        } else {
                            Object companion = TlsSecurity.Companion;
                            // Plain TLS keeps alpn as a possibly empty list from getStringList,
                            // uses the fingerprint chosen above, and defaults insecure to false
                            // when absent.
                            String serverName = getString(tlsMap, "server_name");
                            List alpn = getStringList(tlsMap, "alpn");
                            Boolean insecure = getBoolean(tlsMap, "insecure");
                            boolean insecureValue = insecure != null ? insecure.booleanValue() : false;
                            tls = new TlsSecurity(serverName, alpn, fingerprint, insecureValue);
                        }
                    } else {
                        tls = NoSecurity.INSTANCE;
                    }
                    JsonObject transportMap = getObject(map, "transport");
                    Transport transport;
                    // A missing or empty transport object means plain TCP. A non-empty one must
                    // name a type mapped below, or transport stays null and no node is built.
                    if (transportMap != null && !transportMap.isEmpty()) {
                        JsonObject headersMap = getObject(transportMap, "headers");
                        if (headersMap != null) {
                            Iterable headerNames = (Iterable) headersMap.keySet();
                            if (!(headerNames instanceof Collection) || !((Collection) headerNames).isEmpty()) {
                                // Every header name must equal host, ignoring case. Any other
                                // header, such as User-Agent, rejects the outbound.
                                for (Object key : headerNames) {
                                    if (!TextUtilsKt.equals((String) key, "host", true)) {
                                        CheckUtils.requireFailed("Failed requirement.");
                                        return null;
                                    }
                                }
                            }
                        }
                        Set headerEntries;
                        Map.Entry entry;
                        JsonElement hostValue;
                        String host;
                        // Only host-like names survive the check above, so the first entry in the
                        // map's iteration order supplies the Host value, even when both "Host" and
                        // "host" exist. It must be a JSON string, so a number, object or array
                        // stops with "Invalid Host header".
                        if (headersMap != null && (headerEntries = headersMap.entrySet()) != null && (entry = (Map.Entry) ListsKt.firstOrNull((Iterable) headerEntries)) != null && (hostValue = (JsonElement) entry.getValue()) != null) {
                            JsonPrimitive hostPrimitive;
                            if (hostValue instanceof JsonPrimitive) hostPrimitive = (JsonPrimitive) hostValue;
                            else hostPrimitive = null;
                            if (hostPrimitive == null) {
                                CheckUtils.checkFailed("Invalid Host header");
                                return null;
                            }
                            if (!hostPrimitive.isString()) hostPrimitive = null;
                            if (hostPrimitive == null || (host = hostPrimitive.getContent()) == null) {
                                CheckUtils.checkFailed("Invalid Host header");
                                return null;
                            }
                        } else {
                            host = null;
                        }
                        String transportPath = getString(transportMap, "path");
                        // getString treats a blank path as missing, so both an absent and an empty
                        // path become "/".
                        if (transportPath == null) transportPath = "/";
                        String transportType = getString(transportMap, "type");
                        if (transportType != null) {
                            // Each case still compares the full string after matching the hash. An
                            // unmatched type leaves transport null.
                            switch (transportType.hashCode()) {
                                case -1041340268:
                                    if (transportType.equals("httpupgrade")) {
                                        // For httpupgrade, the transport's own host field wins
                                        // over a Host header.
                                        String hostValueText = getString(transportMap, "host");
                                        String httpHost = hostValueText != null ? hostValueText : host;
                                        transport = new HttpUpgradeTransport(transportPath, httpHost);
                                    } else {
                                        transport = null;
                                    }
                                    break;
                                case 3804:
                                    if (transportType.equals("ws")) {
                                        // Either early-data option rejects a WebSocket outbound.
                                        if (isPresent(transportMap, "max_early_data") || isPresent(transportMap, "early_data_header_name")) {
                                            CheckUtils.requireFailed("Failed requirement.");
                                            return null;
                                        }
                                        transport = new WebSocketTransport(transportPath, host);
                                    } else {
                                        transport = null;
                                    }
                                    break;
                                case 3181598:
                                    if (transportType.equals("grpc")) {
                                        // A missing or blank service_name becomes an empty string.
                                        String serviceName = getString(transportMap, "service_name");
                                        String serviceNameValue = serviceName == null ? "" : serviceName;
                                        transport = new GrpcSettings(serviceNameValue);
                                    } else {
                                        transport = null;
                                    }
                                    break;
                                case 3213448:
                                    // HTTP transport is mapped only under plain TLS. With Reality
                                    // or no TLS it leaves transport null, so the method returns
                                    // null. Any method, or any header even Host alone, rejects it.
                                    if (transportType.equals("http") && tls instanceof TlsSecurity) {
                                        if (isPresent(transportMap, "method") || (headersMap != null && !headersMap.isEmpty())) {
                                            CheckUtils.requireFailed("Failed requirement.");
                                            return null;
                                        }
                                        Object companion2 = HttpTransport.Companion;
                                        // host may be a single string or an array here, giving a
                                        // one- or many-element list, and an absent host gives an
                                        // empty list.
                                        List httpHosts = getStringList(transportMap, "host");
                                        transport = new HttpTransport(transportPath, httpHosts);
                                    } else {
                                        transport = null;
                                    }
                                    break;
                                default:
                                    transport = null;
                                    break;
                            }
                        } else {
                            transport = null;
                        }
                    } else {
                        transport = TcpTransport.INSTANCE;
                    }
                    if (transport != null) {
                        switch (type) {
                            case "vless":
                                // packet_encoding must be absent, blank or xudp, since getString
                                // reads a blank value as null. flow defaults to an empty string.
                                if (CollectionUtils.listOf(new String[]{null, "xudp"}).contains(getString(map, "packet_encoding"))) {
                                    Object companion3 = VlessNode.Companion;
                                    String countryCode = label.countryCode;
                                    String uuid = getRequiredString(map, "uuid");
                                    String flow = getString(map, "flow");
                                    String flowValue = flow == null ? "" : flow;
                                    return new VlessNode(name, countryCode, server, port, uuid, flowValue, transport, tls);
                                }
                                CheckUtils.requireFailed("Failed requirement.");
                                return null;
                            case "vmess":
                                // VMess rejects any packet_encoding and an explicit
                                // authenticated_length of false. alter_id defaults to 0 and
                                // security to auto.
                                if (!isPresent(map, "packet_encoding")) {
                                    if (!ComposeUtilsKt.areEqual(getBoolean(map, "authenticated_length"), Boolean.FALSE)) {
                                        Object companion4 = VmessNode.Companion;
                                        String countryCode = label.countryCode;
                                        String uuid = getRequiredString(map, "uuid");
                                        Integer alterIdObject = getInteger(map, "alter_id");
                                        int alterId = alterIdObject != null ? alterIdObject.intValue() : 0;
                                        String security = getString(map, "security");
                                        String securityValue = security == null ? "auto" : security;
                                        return new VmessNode(port, alterId, tls, transport, name, countryCode, server, uuid, securityValue);
                                    }
                                    CheckUtils.requireFailed("Failed requirement.");
                                    return null;
                                }
                                CheckUtils.requireFailed("Failed requirement.");
                                return null;
                            case "trojan":
                                // Trojan needs standard TLS. NoSecurity and Reality are both rejected.
                                if (tls instanceof TlsSecurity) {
                                    Object companion5 = TrojanNode.Companion;
                                    String countryCode = label.countryCode;
                                    String password = getRequiredString(map, "password");
                                    return new TrojanNode(name, countryCode, server, port, password, transport, tls);
                                }
                                CheckUtils.requireFailed("Trojan requires TLS");
                                return null;
                            case "shadowsocks":
                                if (!isPresent(map, "plugin") && !isPresent(map, "plugin_opts")) {
                                    // Shadowsocks is built only with no TLS and plain TCP
                                    // transport. method and password are both required.
                                    if (tls instanceof NoSecurity && transport instanceof TcpTransport) {
                                        String countryCode = label.countryCode;
                                        String method = getRequiredString(map, "method");
                                        String password = getRequiredString(map, "password");
                                        return new ShadowsocksNode(name, countryCode, server, port, method, password, null, 192);
                                    }
                                    CheckUtils.requireFailed("Failed requirement.");
                                    return null;
                                }
                                CheckUtils.requireFailed("Failed requirement.");
                                return null;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns null for a missing key or JSON null, and the object itself when the value is an
     * object. Any other value, such as a string or array, throws "Invalid <key>".
     */
    public static JsonObject getObject(JsonObject map, String key) {
        JsonElement value = (JsonElement) map.get(key);
        JsonObject result = null;
        if (value != null) {
            if (value instanceof JsonNull) value = null;
            if (value != null) {
                if (value instanceof JsonObject) result = (JsonObject) value;
                if (result != null) return result;
                throw new IllegalStateException("Invalid ".concat(key).toString());
            }
        }
        return null;
    }

    // Accepts a single config object or an array of configs; the "outbounds" of each are collected.
    public static ArrayList parseOutbounds(String text) {
        String trimmed = StringUtils.trim(text).toString();
        // Three inputs return null: text that does not start with { or [ after trimming, malformed
        // JSON (the parse error is caught), and a top-level primitive.
        if (StringUtils.startsWith(trimmed, '{') || StringUtils.startsWith(trimmed, '[')) {
            Object json;
            try {
                json = mapper.parseToJsonElement(trimmed);
            } catch (Throwable parseError) {
                json = new ErrorWrapper(parseError);
            }
            JsonElement root = (JsonElement) (json instanceof ErrorWrapper ? null : json);
            if (root != null) {
                Iterable roots;
                if (root instanceof JsonObject) {
                    roots = CollectionUtils.singletonList(root);
                } else if (root instanceof JsonArray) {
                    Iterable elements = (Iterable) root;
                    ArrayList objects = new ArrayList();
                    // Array elements that are not objects are skipped.
                    for (Object element : elements) {
                        JsonObject map;
                        if (element instanceof JsonObject) map = (JsonObject) element;
                        else map = null;
                        if (map != null) objects.add(map);
                    }
                    roots = objects;
                } else return null;

                ArrayList outboundMaps = new ArrayList();
                for (JsonObject config : (Iterable<JsonObject>) roots) {
                    Object outboundsValue = config.get("outbounds");
                    Iterable outbounds;
                    // A missing or non-array outbounds field counts as empty, and non-object
                    // entries inside it are skipped.
                    if (outboundsValue instanceof JsonArray) outbounds = (JsonArray) outboundsValue;
                    else outbounds = null;
                    if (outbounds == null) outbounds = DnsServerList.EMPTY;
                    ArrayList childMaps = new ArrayList();
                    for (Object element : outbounds) {
                        JsonObject childMap;
                        if (element instanceof JsonObject) childMap = (JsonObject) element;
                        else childMap = null;
                        if (childMap != null) childMaps.add(childMap);
                    }
                    CollectionsKt.addAll(outboundMaps, childMaps);
                }

                ArrayList parsed = null;
                // The result stays null unless some collected outbound has a non-blank string
                // type, which separates text with no recognisable outbounds from text whose
                // outbounds all fail. Example: {"outbounds":[{"type":"direct"}]} yields an empty
                // list, while {"outbounds":[{"tag":"a"}]} yields null.
                if (!outboundMaps.isEmpty()) {
                    boolean foundTypedOutbound = false;
                    int outboundCount = outboundMaps.size();
                    int index = 0;
                    while (true) {
                        if (index >= outboundCount) {
                            break;
                        }
                        Object candidate = outboundMaps.get(index);
                        index++;
                        if (getString((JsonObject) candidate, "type") != null) {
                            foundTypedOutbound = true;
                            break;
                        }
                    }
                    if (foundTypedOutbound) {
                        ArrayList result = new ArrayList();
                        int outboundCount2 = outboundMaps.size();
                        int index2 = 0;
                        while (index2 < outboundCount2) {
                            Object entryObject = outboundMaps.get(index2);
                            index2++;
                            JsonObject map = (JsonObject) entryObject;
                            Object parsedOutbound;
                            // A thrown exception or a null result drops only that entry, and the
                            // remaining nodes keep their input order.
                            try {
                                parsedOutbound = parseOutbound(map);
                            } catch (Throwable entryError) {
                                parsedOutbound = new ErrorWrapper(entryError);
                            }
                            if (parsedOutbound instanceof ErrorWrapper) parsedOutbound = null;
                            ProxyNode outbound = (ProxyNode) parsedOutbound;
                            if (outbound != null) result.add(outbound);
                        }
                        parsed = result;
                    }
                }
                return parsed;
            }
        }
        return null;
    }

    /**
     * Throws "Missing <key>" whenever getString yields null, which covers an absent key, a
     * non-string value and a blank string.
     */
    public static String getRequiredString(JsonObject map, String key) {
        String value = getString(map, key);
        if (value == null) throw new IllegalStateException("Missing ".concat(key).toString());
        return value;
    }

    /**
     * Only a non-blank JSON string counts. Numbers, booleans, blank strings and non-primitives all
     * return null, so "tag": 5 or "tag": "  " reads as no tag.
     */
    public static String getString(JsonObject map, String key) {
        Object raw = map.get(key);
        JsonPrimitive primitive;
        if (raw instanceof JsonPrimitive) primitive = (JsonPrimitive) raw;
        else primitive = null;
        if (primitive != null) {
            if (!primitive.isString()) primitive = null;
            if (primitive != null) {
                String s = primitive.getContent();
                if (s != null && !StringUtils.isBlank(s)) return s;
            }
        }
        return null;
    }

    /**
     * Absent or null gives an empty list, and a single string gives a one-element list. An array
     * must hold only string primitives, kept in order without blank filtering. Anything else
     * throws "Invalid <key>". Example: "alpn": "h2" gives [h2], while ["h2", 1] throws.
     */
    public static List getStringList(JsonObject map, String key) {
        JsonElement value = (JsonElement) map.get(key);
        if (value == null || value.equals(JsonNull.INSTANCE)) return DnsServerList.EMPTY;
        if (value instanceof JsonPrimitive) {
            JsonPrimitive primitive = (JsonPrimitive) (!((JsonPrimitive) value).isString() ? null : value);
            if (primitive != null) {
                String s = primitive.getContent();
                if (s != null) return CollectionUtils.singletonList(s);
            }
            throw new IllegalStateException("Invalid ".concat(key).toString());
        }
        if (!(value instanceof JsonArray)) throw new IllegalStateException("Invalid ".concat(key).toString());
        Iterable elements = (Iterable) value;
        ArrayList strings = new ArrayList(CollectionUtils.sizeOrDefault(elements, 10));
        for (Object element : elements) {
            JsonPrimitive primitive = null;
            if (element instanceof JsonPrimitive) primitive = (JsonPrimitive) element;
            if (primitive != null) {
                if (!primitive.isString()) primitive = null;
                if (primitive != null) {
                    String s = primitive.getContent();
                    if (s != null) {
                        strings.add(s);
                        continue;
                    }
                }
            }
            throw new IllegalStateException("Invalid ".concat(key).toString());
        }
        return strings;
    }
}
