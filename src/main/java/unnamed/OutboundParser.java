/*
 * Turns JSON proxy configurations into ProxyNode values. parseSubscription parses text that looks
 * like a JSON object or array and collects every object that has an outbounds array. It keeps the
 * outbounds whose protocol is supported, names each one from the config's remarks and the
 * outbound's tag or protocol, and passes it to parseOutbound. parseOutbound reads a settings shape
 * specific to each protocol; trojan, vless and vmess also call parseTransport and
 * parseStreamSecurity on streamSettings, while hysteria uses only parseStreamSecurity. The getters
 * return null rather than throwing on missing keys or wrong JSON types, and a null in any required
 * field makes the outbound yield null, which parseSubscription then drops.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.EmptyList;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

public abstract class OutboundParser {

    /**
     * The single shared Json instance that parseSubscription uses to turn the trimmed text into a
     * JsonElement.
     */
    public static final Json json = JsonFactory.create(new JsonConfig((byte) 3));

    /**
     * parseSubscription keeps an outbound only when its protocol string exactly matches one of
     * these six names, case included, so "VLESS" or a missing protocol is dropped; a "hysteria"
     * outbound becomes a Hysteria2Node.
     */
    public static final Set supportedProtocols = SetsExt.setOf(new String[]{"vless", "vmess", "trojan", "shadowsocks", "hysteria", "wireguard"});

    /**
     * Only the first element is examined: an empty array, or a first element that is not an
     * object, gives null even when later elements are objects.
     */
    public static JsonObject firstObject(JsonArray jsonArray) {
        Object obj = IterablesExt.firstOrNull(jsonArray);
        if (obj instanceof JsonObject) {
            return (JsonObject) obj;
        }
        return null;
    }

    /**
     * Null when the key is missing or its value is not an array, so callers can branch on null
     * without any cast failing.
     */
    public static JsonArray getArray(JsonObject jsonObject, String key) {
        Object obj = jsonObject.get(key);
        if (obj instanceof JsonArray) {
            return (JsonArray) obj;
        }
        return null;
    }

    /**
     * Same contract as getArray, for nested objects.
     */
    public static JsonObject getObject(JsonObject jsonObject, String key) {
        Object obj = jsonObject.get(key);
        if (obj instanceof JsonObject) {
            return (JsonObject) obj;
        }
        return null;
    }

    /** Non-empty content of a primitive value, or null. */
    public static String getString(JsonObject jsonObject, String key) {
        Object obj = jsonObject.get(key);
        JsonPrimitive primitive;
        if (obj instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) obj;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            // A non-string primitive with empty content is rejected here; string primitives go on
            // to the emptiness check below, so an empty string value also gives null.
            if (!primitive.isString() && primitive.getContent().length() <= 0) {
                primitive = null;
            }
            if (primitive != null) {
                String contentOrNull = JsonValues.contentOrNull(primitive);
                if (contentOrNull != null && contentOrNull.length() > 0) {
                    return contentOrNull;
                }
            }
        }
        return null;
    }

    /**
     * Tries asInt first and then a base-10 parse of the primitive's text, so a numeric string such
     * as "443" still yields 443 through the fallback; text such as "443a", objects, arrays and
     * missing keys give null.
     */
    public static Integer getInteger(JsonObject jsonObject, String key) {
        Object obj = jsonObject.get(key);
        JsonPrimitive primitive;
        if (obj instanceof JsonPrimitive) {
            primitive = (JsonPrimitive) obj;
        } else {
            primitive = null;
        }
        if (primitive != null) {
            Integer i = JsonPrimitives.asInt(primitive);
            if (i == null) {
                String content = primitive.getContent();
                return TextUtilsKt.parseIntOrNull(10, content);
            }
            return i;
        }
        return null;
    }

    /** Parses a JSON config (one object or an array of them) with "outbounds" into outbounds; null if it is not one. */
    public static ArrayList parseSubscription(String raw) {
        String trim = StringUtils.trim(raw).toString();
        // Only text whose first non-blank character is { or [ is tried; anything else returns null
        // without any parsing.
        if (StringUtils.startsWithChar(trim, '{') || StringUtils.startsWithChar(trim, '[')) {
            Object decoded;
            // A parse failure is captured as an ErrorWrapper and mapped to null, so malformed JSON
            // makes the method return null instead of throwing.
            try {
                decoded = json.parseToJsonElement(trim);
            } catch (Throwable e) {
                decoded = new ErrorWrapper(e);
            }
            JsonElement v = (JsonElement) (decoded instanceof ErrorWrapper ? null : decoded);
            if (v != null) {
                List configs;
                // In a top-level array, non-object elements are skipped; an array with no objects
                // leaves configs empty, and the method returns null.
                if (v instanceof JsonArray) {
                    ArrayList objects = new ArrayList<>();
                    configs = objects;
                    for (JsonElement element : (Iterable<JsonElement>) v) {
                        JsonObject jsonObject;
                        if (element instanceof JsonObject) {
                            jsonObject = (JsonObject) element;
                        } else {
                            jsonObject = null;
                        }
                        if (jsonObject != null) {
                            objects.add(jsonObject);
                        }
                    }
                } else {
                    // A top-level primitive or null is not a config.
                    if (!(v instanceof JsonObject)) {
                        return null;
                    }
                    configs = ListsExt.listOf(v);
                }
                if (!configs.isEmpty()) {
                    Iterator it = configs.iterator();
                    // The result list is built only if at least one config has an outbounds array,
                    // and null is returned if none does. Once one qualifies, every config is
                    // processed, and those without an outbounds array contribute nothing.
                    while (it.hasNext()) {
                        if (((JsonObject) it.next()).get("outbounds") instanceof JsonArray) {
                            ArrayList arrayList = new ArrayList<>();
                            for (JsonObject jsonObject : (List<JsonObject>) configs) {
                                Object outboundsValue = jsonObject.get("outbounds");
                                Iterable outbounds;
                                if (outboundsValue instanceof JsonArray) {
                                    outbounds = (JsonArray) outboundsValue;
                                } else {
                                    outbounds = null;
                                }
                                // A missing or non-array outbounds value becomes an empty list, so
                                // the loops below simply do nothing.
                                if (outbounds == null) {
                                    outbounds = EmptyList.INSTANCE;
                                }
                                ArrayList arrayList2 = new ArrayList<>();
                                for (JsonElement element : (Iterable<JsonElement>) outbounds) {
                                    JsonObject jsonObject2;
                                    if (element instanceof JsonObject) {
                                        jsonObject2 = (JsonObject) element;
                                    } else {
                                        jsonObject2 = null;
                                    }
                                    if (jsonObject2 != null) {
                                        arrayList2.add(jsonObject2);
                                    }
                                }
                                // remarks belongs to the whole config and is used to name each of
                                // its outbounds.
                                String string = getString(jsonObject, "remarks");
                                ArrayList arrayList3 = new ArrayList<>();
                                Iterator it3 = arrayList2.iterator();
                                while (it3.hasNext()) {
                                    Object next2 = it3.next();
                                    // Filtering happens before naming, so the single-outbound
                                    // check below counts only supported outbounds.
                                    if (supportedProtocols.contains(getString((JsonObject) next2, "protocol"))) {
                                        arrayList3.add(next2);
                                    }
                                }
                                ArrayList arrayList4 = new ArrayList<>();
                                Iterator it4 = arrayList3.iterator();
                                while (it4.hasNext()) {
                                    JsonObject jsonObject3 = (JsonObject) it4.next();
                                    String nodeName;
                                    // Naming, traced: remarks "Home" with one supported outbound
                                    // gives "Home"; with two outbounds tagged a and b it gives
                                    // "Home · a" and "Home · b"; an untagged outbound gives "Home
                                    // · " with a trailing space. Without remarks the tag is used,
                                    // then the protocol, then the empty string.
                                    if (string != null && arrayList3.size() == 1) {
                                        nodeName = string;
                                    } else {
                                        nodeName = "";
                                        if (string != null) {
                                            String string2 = getString(jsonObject3, "tag");
                                            if (string2 != null) {
                                                nodeName = string2;
                                            }
                                            nodeName = string + " \u00b7 " + nodeName;
                                        } else {
                                            String string3 = getString(jsonObject3, "tag");
                                            if (string3 == null) {
                                                string3 = getString(jsonObject3, "protocol");
                                                if (string3 != null) {
                                                    nodeName = string3;
                                                }
                                            } else {
                                                nodeName = string3;
                                            }
                                        }
                                    }
                                    Object parsed;
                                    try {
                                        // NodeLabels.parse turns the chosen name into the
                                        // NodeLabel whose displayName and countryCode
                                        // parseOutbound reads; an exception from either call is
                                        // caught, so one bad outbound does not abort the whole
                                        // subscription.
                                        parsed = parseOutbound(jsonObject3, NodeLabels.parse(nodeName));
                                    } catch (Throwable e) {
                                        parsed = new ErrorWrapper(e);
                                    }
                                    // A thrown error and a null result from parseOutbound both
                                    // drop only this outbound.
                                    if (parsed instanceof ErrorWrapper) {
                                        parsed = null;
                                    }
                                    ProxyNode outbound = (ProxyNode) parsed;
                                    if (outbound != null) {
                                        arrayList4.add(outbound);
                                    }
                                }
                                // Nodes are appended in config order and then in outbound order.
                                // The returned list is non-null but may be empty when outbounds
                                // exist yet none of them parses.
                                CollectionsExt.addAll(arrayList, arrayList4);
                            }
                            return arrayList;
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Maps a streamSettings object to a Transport by its network field, compared after lowercasing
     * with Locale.ROOT. A null object or a missing network means plain TCP, and an unrecognised
     * network returns null, which parseOutbound treats as an unusable outbound.
     */
    public static Transport parseTransport(JsonObject jsonObject) {
        List list2 = null;
        String network;
        String rawNetwork;
        if (jsonObject != null && (rawNetwork = getString(jsonObject, "network")) != null) {
            network = rawNetwork.toLowerCase(Locale.ROOT);
        } else {
            network = null;
        }
        // Empty default that serves as the h2/http path and as the fallback gRPC serviceName.
        String httpPath = "";
        if (network == null) {
            network = "";
        }
        // Default path for httpupgrade, ws, xhttp and splithttp when their settings give none.
        String path = "/";
        // h2 and http use break httpLike, which leaves the labeled block and reaches the
        // HttpTransport code after it. xhttp and splithttp use a plain break, which only leaves
        // the switch and continues to the xhttp code inside the block. Every other case returns
        // directly.
        httpLike: {
            switch (network) {
                case "httpupgrade": {
                    // jsonObject is non-null in every branch that reads it, because a null object
                    // makes network empty and returns TcpTransport first.
                    JsonObject upgradeSettings = getObject(jsonObject, "httpupgradeSettings");
                    if (upgradeSettings != null) {
                        String settingsPath = getString(upgradeSettings, "path");
                        if (settingsPath != null) {
                            path = settingsPath;
                        }
                    }
                    String host = upgradeSettings != null ? getString(upgradeSettings, "host") : null;
                    return new HttpUpgradeTransport(path, host);
                }
                // Reached for a null streamSettings or a missing network field, which end in the
                // same transport as raw and tcp.
                case "":
                    return TcpTransport.INSTANCE;
                case "h2":
                    break httpLike;
                case "ws": {
                    JsonObject ws = getObject(jsonObject, "wsSettings");
                    if (ws != null) {
                        String settingsPath = getString(ws, "path");
                        if (settingsPath != null) {
                            path = settingsPath;
                        }
                    }
                    String host = null;
                    String wsHost;
                    // The host comes from wsSettings.host first, and headers.Host is read only
                    // when that is absent; the header key is matched case-sensitively, so a
                    // lowercase host header is ignored.
                    if (ws != null && (wsHost = getString(ws, "host")) != null) {
                        host = wsHost;
                    } else if (ws != null) {
                        JsonObject headers = getObject(ws, "headers");
                        if (headers != null) {
                            host = getString(headers, "Host");
                        }
                    }
                    return new WebSocketTransport(path, host);
                }
                case "raw":
                    return TcpTransport.INSTANCE;
                case "tcp":
                    return TcpTransport.INSTANCE;
                case "grpc": {
                    JsonObject grpc = getObject(jsonObject, "grpcSettings");
                    String serviceName = null;
                    if (grpc != null) {
                        serviceName = getString(grpc, "serviceName");
                    }
                    // A missing grpcSettings or serviceName yields an empty service name rather
                    // than null.
                    return new GrpcSettings(serviceName != null ? serviceName : httpPath);
                }
                case "http":
                    break httpLike;
                case "xhttp":
                    break;
                case "splithttp":
                    break;
                default:
                    return null;
            }
            // xhttpSettings wins over splithttpSettings when both exist; splithttpSettings is read
            // only when xhttpSettings is absent or is not an object.
            JsonObject xhttpSettings = getObject(jsonObject, "xhttpSettings");
            if (xhttpSettings == null) {
                xhttpSettings = getObject(jsonObject, "splithttpSettings");
            }
            if (xhttpSettings != null) {
                String settingsPath = getString(xhttpSettings, "path");
                if (settingsPath != null) {
                    path = settingsPath;
                }
            }
            String host = xhttpSettings != null ? getString(xhttpSettings, "host") : null;
            String modeName = null;
            if (xhttpSettings != null) {
                String mode = getString(xhttpSettings, "mode");
                if (mode != null) {
                    modeName = mode.toLowerCase(Locale.ROOT);
                }
            }
            XhttpMode xhttpMode;
            if (modeName != null) {
                // Mode names are matched after lowercasing, and any other value, or no mode at
                // all, falls back to Auto.
                switch (modeName) {
                    case "packet-up":
                        xhttpMode = XhttpMode.PacketUp;
                        break;
                    case "stream-up":
                        xhttpMode = XhttpMode.StreamUp;
                        break;
                    case "stream-one":
                        xhttpMode = XhttpMode.StreamOne;
                        break;
                    default:
                        xhttpMode = XhttpMode.Auto;
                        break;
                }
            } else {
                xhttpMode = XhttpMode.Auto;
            }
            return new XhttpTransport(path, host, xhttpMode);
        }
        // The h2/http transport keeps an empty default path rather than "/", and reads host only
        // as an array, so a plain string host is ignored.
        JsonObject httpSettings = getObject(jsonObject, "httpSettings");
        String contentOrNull;
        if (httpSettings != null) {
            contentOrNull = getString(httpSettings, "path");
        } else {
            contentOrNull = null;
        }
        if (contentOrNull != null) {
            httpPath = contentOrNull;
        }
        if (httpSettings != null) {
            JsonArray array = getArray(httpSettings, "host");
            if (array != null) {
                ArrayList arrayList = new ArrayList<>();
                // Each primitive's text content becomes a host and nested objects or arrays are
                // skipped; a missing or non-array host gives an empty list.
                for (JsonElement element : (List<JsonElement>) array) {
                    JsonPrimitive primitive;
                    if (element instanceof JsonPrimitive) {
                        primitive = (JsonPrimitive) element;
                    } else {
                        primitive = null;
                    }
                    String hostValue;
                    if (primitive != null) {
                        hostValue = primitive.getContent();
                    } else {
                        hostValue = null;
                    }
                    if (hostValue != null) {
                        arrayList.add(hostValue);
                    }
                }
                list2 = arrayList;
            }
        }
        List hosts = list2 == null ? EmptyList.INSTANCE : list2;
        return new HttpTransport(httpPath, hosts);
    }

    public static NodeSecurity parseStreamSecurity(JsonObject jsonObject) {
        Boolean allowInsecureValue = null;
        String security;
        String rawSecurity;
        if (jsonObject != null && (rawSecurity = getString(jsonObject, "security")) != null) {
            security = rawSecurity.toLowerCase(Locale.ROOT);
        } else {
            security = null;
        }
        if (Equality.areEqual(security, "tls")) {
            JsonObject tlsSettings = getObject(jsonObject, "tlsSettings");
            String serverName = tlsSettings != null ? getString(tlsSettings, "serverName") : null;
            JsonArray array;
            List list;
            // alpn entries are kept as their text content, and a missing or non-array alpn becomes
            // an empty list rather than null.
            if (tlsSettings != null && (array = getArray(tlsSettings, "alpn")) != null) {
                ArrayList arrayList = new ArrayList<>();
                list = arrayList;
                for (JsonElement element : (List<JsonElement>) array) {
                    JsonPrimitive primitive;
                    if (element instanceof JsonPrimitive) {
                        primitive = (JsonPrimitive) element;
                    } else {
                        primitive = null;
                    }
                    String value;
                    if (primitive != null) {
                        value = primitive.getContent();
                    } else {
                        value = null;
                    }
                    if (value != null) {
                        arrayList.add(value);
                    }
                }
            } else {
                list = null;
            }
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            String fingerprint = tlsSettings != null ? getString(tlsSettings, "fingerprint") : null;
            boolean allowInsecure;
            if (tlsSettings != null) {
                // allowInsecure counts only when asBoolean reads the value as a boolean; a missing
                // key or an unreadable value leaves it false.
                Object value = tlsSettings.get("allowInsecure");
                JsonPrimitive primitive;
                if (value instanceof JsonPrimitive) {
                    primitive = (JsonPrimitive) value;
                } else {
                    primitive = null;
                }
                if (primitive != null) {
                    allowInsecureValue = JsonPrimitives.asBoolean(primitive);
                }
                if (allowInsecureValue != null) {
                    allowInsecure = allowInsecureValue;
                } else {
                    allowInsecure = false;
                }
            } else {
                allowInsecure = false;
            }
            return new TlsSecurity(serverName, list, fingerprint, allowInsecure);
        }
        if (Equality.areEqual(security, "reality")) {
            JsonObject reality = getObject(jsonObject, "realitySettings");
            String password;
            if (reality == null || (password = getString(reality, "publicKey")) == null) {
                password = reality != null ? getString(reality, "password") : null;
            }
            if (reality != null && password != null) {
                // shortId and spiderX default to empty strings and fingerprint to "chrome";
                // serverName is passed through and may be null.
                String shortId = getString(reality, "shortId");
                if (shortId == null) {
                    shortId = "";
                }
                String spiderX = getString(reality, "spiderX");
                if (spiderX == null) {
                    spiderX = "";
                }
                String fingerprint3 = getString(reality, "fingerprint");
                if (fingerprint3 == null) {
                    fingerprint3 = "chrome";
                }
                return new RealitySecurity(getString(reality, "serverName"), password, shortId, spiderX, fingerprint3);
            }
            return NoSecurity.INSTANCE;
        }
        return NoSecurity.INSTANCE;
    }

    /**
     * Builds one ProxyNode from an outbound by its protocol. It returns null when the protocol is
     * missing or unknown, or when any required field is missing. label supplies displayName and
     * countryCode, which every node receives as name and title.
     */
    public static ProxyNode parseOutbound(JsonObject outbound, NodeLabel label) {
        JsonObject settings = getObject(outbound, "settings");
        if (settings == null) {
            // An absent settings object becomes an empty one, so every later lookup returns null
            // instead of failing.
            settings = new JsonObject(EmptyMap.INSTANCE);
        }
        // streamSettings may stay null, because parseTransport and parseStreamSecurity both handle
        // a null object.
        JsonObject streamSettings = getObject(outbound, "streamSettings");
        String name = label.displayName;
        String title = label.countryCode;
        String protocol = getString(outbound, "protocol");
        List addresses = null;
        if (protocol != null) {
            // Only vmess reads alterId, and it stays 0 when the user has no readable alterId.
            int alterId = 0;
            switch (protocol) {
                case "shadowsocks": {
                    // When settings.servers exists and its first element is an object, that server
                    // replaces settings; otherwise the flat settings object is read. Address,
                    // port, method and password are all required.
                    JsonArray servers = getArray(settings, "servers");
                    if (servers != null) {
                        JsonObject server = firstObject(servers);
                        if (server != null) {
                            settings = server;
                        }
                    }
                    String address = getString(settings, "address");
                    if (address == null) {
                        break;
                    }
                    Integer port = getInteger(settings, "port");
                    if (port != null) {
                        int portValue = port;
                        String method = getString(settings, "method");
                        if (method == null) {
                            break;
                        }
                        String password = getString(settings, "password");
                        if (password == null) {
                            break;
                        }
                        return new ShadowsocksNode(name, title, address, portValue, method, password, null, 192);
                    }
                    break;
                }
                case "wireguard": {
                    // Only the first peer is used; without a peers array, a first peer object or
                    // an endpoint, the outbound is dropped.
                    JsonArray peers = getArray(settings, "peers");
                    if (peers != null) {
                        JsonObject peer = firstObject(peers);
                        if (peer == null) {
                            break;
                        }
                        String endpoint = getString(peer, "endpoint");
                        if (endpoint == null) {
                            break;
                        }
                        // host:port, with IPv6 hosts in brackets
                        int colon = StringUtils.lastIndexOf(endpoint, ':', 0, 6);
                        // For an endpoint "[h]:51820", the text before the last colon is "[h]",
                        // whose brackets are stripped to give host "h", and the text after it
                        // parses to port 51820. Because the last colon is used, colons inside a
                        // bracketed IPv6 host stay in the host; a non-numeric port drops the
                        // outbound.
                        String host = StringUtils.removeSuffix(StringUtils.removePrefix(colon == -1 ? endpoint : endpoint.substring(0, colon), "["), "]");
                        Integer port = TextUtilsKt.parseIntOrNull(10, StringUtils.substringAfterLast(':', endpoint, endpoint));
                        if (port != null) {
                            int portValue = port;
                            // The private key comes from settings.secretKey and the public key
                            // from the peer, and both are required.
                            String secretKey = getString(settings, "secretKey");
                            if (secretKey == null) {
                                break;
                            }
                            String publicKey = getString(peer, "publicKey");
                            if (publicKey == null) {
                                break;
                            }
                            // Interface addresses are the text contents of settings.address; a
                            // missing or non-array value gives an empty list.
                            JsonArray addressArray = getArray(settings, "address");
                            if (addressArray != null) {
                                ArrayList addressList = new ArrayList<>();
                                for (JsonElement element : (List<JsonElement>) addressArray) {
                                    JsonPrimitive primitive;
                                    if (element instanceof JsonPrimitive) {
                                        primitive = (JsonPrimitive) element;
                                    } else {
                                        primitive = null;
                                    }
                                    String value;
                                    if (primitive != null) {
                                        value = primitive.getContent();
                                    } else {
                                        value = null;
                                    }
                                    if (value != null) {
                                        addressList.add(value);
                                    }
                                }
                                addresses = addressList;
                            }
                            List localAddresses = addresses == null ? EmptyList.INSTANCE : addresses;
                            // preSharedKey defaults to the empty string, and mtu to 1408 when it
                            // is absent or not an integer.
                            String preSharedKey = getString(peer, "preSharedKey");
                            String preSharedKeyValue = preSharedKey == null ? "" : preSharedKey;
                            Integer mtu = getInteger(settings, "mtu");
                            int mtuValue = mtu != null ? mtu.intValue() : 1408;
                            return new WireGuardNode(name, title, host, portValue, secretKey, publicKey, localAddresses, preSharedKeyValue, mtuValue);
                        }
                    }
                    break;
                }
                case "trojan": {
                    JsonArray servers = getArray(settings, "servers");
                    if (servers != null) {
                        JsonObject server = firstObject(servers);
                        if (server != null) {
                            settings = server;
                        }
                    }
                    String address = getString(settings, "address");
                    if (address == null) {
                        break;
                    }
                    Integer port = getInteger(settings, "port");
                    if (port != null) {
                        int portValue = port;
                        String password = getString(settings, "password");
                        if (password == null) {
                            break;
                        }
                        Transport transport = parseTransport(streamSettings);
                        if (transport == null) {
                            break;
                        }
                        NodeSecurity tls = parseStreamSecurity(streamSettings);
                        return new TrojanNode(name, title, address, portValue, password, transport, tls);
                    }
                    break;
                }
                case "hysteria": {
                    JsonArray servers = getArray(settings, "servers");
                    if (servers != null) {
                        JsonObject server = firstObject(servers);
                        if (server != null) {
                            settings = server;
                        }
                    }
                    String address = getString(settings, "address");
                    if (address == null) {
                        break;
                    }
                    Integer port = getInteger(settings, "port");
                    if (port != null) {
                        int portValue = port;
                        String password = getString(settings, "password");
                        // A missing settings.password falls back to
                        // streamSettings.hysteriaSettings.auth, and without either one the
                        // outbound is dropped.
                        if (password == null) {
                            JsonObject hysteriaSettings;
                            if (streamSettings != null && (hysteriaSettings = getObject(streamSettings, "hysteriaSettings")) != null) {
                                password = getString(hysteriaSettings, "auth");
                            } else {
                                password = null;
                            }
                            if (password == null) {
                                break;
                            }
                        }
                        NodeSecurity security = parseStreamSecurity(streamSettings);
                        if (security instanceof NoSecurity) {
                            security = null;
                        }
                        NodeSecurity tls = security == null ? new TlsSecurity(null, 15) : security;
                        return new Hysteria2Node(name, title, address, portValue, password, "", "", "", "20s", tls);
                    }
                    break;
                }
                case "vless": {
                    // Address and port come from the first vnext server when present. id and flow
                    // come from that server's first user, or from the server object itself when it
                    // has no users array or its first user is not an object.
                    JsonArray vnext = getArray(settings, "vnext");
                    if (vnext != null) {
                        JsonObject server = firstObject(vnext);
                        if (server != null) {
                            settings = server;
                        }
                    }
                    JsonArray users = getArray(settings, "users");
                    JsonObject user;
                    if (users == null || (user = firstObject(users)) == null) {
                        user = settings;
                    }
                    String address = getString(settings, "address");
                    if (address == null) {
                        break;
                    }
                    Integer port = getInteger(settings, "port");
                    if (port != null) {
                        int portValue = port;
                        String id = getString(user, "id");
                        if (id == null) {
                            break;
                        }
                        String flow = getString(user, "flow");
                        // A missing flow becomes the empty string.
                        String flowValue = flow == null ? "" : flow;
                        Transport transport = parseTransport(streamSettings);
                        // An unrecognised network makes parseTransport return null, which drops
                        // the node rather than falling back to TCP.
                        if (transport == null) {
                            break;
                        }
                        NodeSecurity tls = parseStreamSecurity(streamSettings);
                        return new VlessNode(name, title, address, portValue, id, flowValue, transport, tls);
                    }
                    break;
                }
                case "vmess": {
                    // Same vnext and users lookup as vless; alterId defaults to 0 and the user's
                    // security cipher to "auto".
                    JsonArray vnext = getArray(settings, "vnext");
                    if (vnext != null) {
                        JsonObject server = firstObject(vnext);
                        if (server != null) {
                            settings = server;
                        }
                    }
                    JsonArray users = getArray(settings, "users");
                    JsonObject user;
                    if (users == null || (user = firstObject(users)) == null) {
                        user = settings;
                    }
                    String address = getString(settings, "address");
                    if (address == null) {
                        break;
                    }
                    Integer port = getInteger(settings, "port");
                    if (port != null) {
                        int portValue = port;
                        String id = getString(user, "id");
                        if (id == null) {
                            break;
                        }
                        Integer userAlterId = getInteger(user, "alterId");
                        if (userAlterId != null) {
                            alterId = userAlterId;
                        }
                        String cipher = getString(user, "security");
                        String cipherValue = cipher == null ? "auto" : cipher;
                        Transport transport = parseTransport(streamSettings);
                        if (transport == null) {
                            break;
                        }
                        NodeSecurity tls = parseStreamSecurity(streamSettings);
                        // VmessNode takes port and alterId first, unlike the other
                        // constructors. Keep this argument order when editing.
                        return new VmessNode(portValue, alterId, tls, transport, name, title, address, id, cipherValue);
                    }
                    break;
                }
                // Protocols not listed here, like a null protocol, end in the null return below.
                default:
                    break;
            }
        }
        return null;
    }
}
