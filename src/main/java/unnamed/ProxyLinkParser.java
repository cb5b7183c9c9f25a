package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;
import kotlin.text.CharsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

/**
 * Parses proxy share links and subscription contents into {@link ProxyNode} instances.
 */
public final class ProxyLinkParser {

    public static final ProxyLinkParser INSTANCE = new ProxyLinkParser();

    public static final Json codec = JsonFactory.create(new ParserLambda((byte) 1));

    public static final Set<String> blockedHosts = ArrayUtils.toSet(new String[]{"0.0.0.0", "127.0.0.1", "::", "example.com"});

    public static String decodeBase64Text(String s) {
        String trimmed = StringUtils.trim(s).toString();
        StringBuilder sb = new StringBuilder();
        for (int j = 0; j < trimmed.length(); j++) {
            char c = trimmed.charAt(j);
            if (!CharsKt.isWhitespace(c)) {
                sb.append(c);
            }
        }
        String s2 = sb.toString();
        if (s2.length() == 0) {
            return null;
        }
        int pad = (4 - s2.length() % 4) % 4;
        String padded = StringUtils.padEnd(s2.length() + pad, s2);

        // URL-safe alphabet first, the standard one as fallback
        String decoded;
        try {
            decoded = TextUtilsKt.decodeToString(Base64Codec.decode(Base64Codec.URL_SAFE, padded));
        } catch (Throwable e) {
            try {
                decoded = TextUtilsKt.decodeToString(Base64Codec.decode(Base64Codec.STANDARD, padded));
            } catch (Throwable e2) {
                decoded = null;
            }
        }
        if (decoded == null) {
            return null;
        }
        // Control characters other than \t through \r mean the input was not text
        for (int i = 0; i < decoded.length(); i++) {
            char c = decoded.charAt(i);
            if (c >= '\0' && c < '\t' || '\u000e' <= c && c < ' ') {
                return null;
            }
        }
        return decoded;
    }

    public static Hysteria2Node buildHysteria2Node(ShareUri uri) {
        String portSpec = uri.portSpec;
        NodeLabel nodeLabel = resolveName(uri);
        Map query = uri.query;
        String password = uri.userInfo;
        if (!StringUtils.isBlank(password)) {
            Integer port = uri.portNumber();
            if (port != null) {
                int portValue = port;
                String displayName = nodeLabel.displayName;
                String countryCode = nodeLabel.countryCode;
                String host = uri.host;
                String hopPorts;
                if (!StringUtils.containsChar(portSpec, '-') && !StringUtils.containsChar(portSpec, ':')) {
                    hopPorts = null;
                } else {
                    hopPorts = TextUtilsKt.replaceChar(portSpec, '-', ':');
                }
                String ports = hopPorts == null ? "" : hopPorts;
                String obfs = (String) query.get("obfs");
                String obfsType = obfs == null ? "" : obfs;
                String obfsPassword = (String) query.get("obfs-password");
                String obfsPasswordValue = obfsPassword == null ? "" : obfsPassword;
                String hopInterval = (String) query.get("hop-interval");
                String hysteria2HopIntervalSec = hopInterval == null ? "20s" : hopInterval;
                NodeSecurity security = buildSecurity(uri, true);
                if (security != null) {
                    return new Hysteria2Node(displayName, countryCode, host, portValue, password, ports, obfsType,
                            obfsPasswordValue, hysteria2HopIntervalSec, security);
                }
            }
        }
        return null;
    }

    public static boolean isInformationRow(ProxyNode node) {
        return blockedHosts.contains(node.getAddress()) || node.getPort() == 404;
    }

    public static NodeLabel resolveName(ShareUri uri) {
        String fragment = uri.fragment;
        String host = uri.host;
        NodeLabel nodeLabel = NodeLabels.parse(StringUtils.isBlank(fragment) ? host : fragment);
        if (StringUtils.isBlank(nodeLabel.displayName)) {
            return new NodeLabel(nodeLabel.countryCode, host);
        }
        return nodeLabel;
    }

    public static ProxyNode parse(String link) {
        if (TextUtilsKt.startsWithText(link, "tt://?", true)) {
            PemEncoder companion = DeepLinkConfig.Companion;
            DeepLinkConfig parsed;
            try {
                // The payload is base64url-encoded tag/length/value records
                String value = link.substring(6);
                int length = value.length();
                if (1 > length || length >= 262145) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                for (int i = 0; i < value.length(); i++) {
                    char charAt = value.charAt(i);
                    if ((!Character.isLetterOrDigit(charAt) || charAt >= '\u0080') && !StringUtils.containsChar("-_=", charAt)) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
                String padded = StringUtils.padEnd(value.length() + (4 - value.length() % 4) % 4, value);
                byte[] bytes = Base64Codec.decode(Base64Codec.URL_SAFE, padded);
                ByteReader reader = new ByteReader(bytes, (byte) 6);
                LinkedHashMap<Long, byte[]> fields = new LinkedHashMap<>();
                ArrayList<String> servers = new ArrayList<>();
                while (reader.position != ((byte[]) reader.buffer).length) {
                    long tag = reader.readVarint();
                    byte[] data = reader.readBytes(reader.readVarint());
                    if (tag == 2L) {
                        servers.add(TextUtilsKt.decodeUtf8Range(data, 0, 3));
                    } else {
                        fields.put(tag, data);
                    }
                }
                if (PemEncoder.getLong(fields, 0L, 0L) > 1L) {
                    throw new IllegalArgumentException("Newer deep-link version");
                }
                if (servers.isEmpty()) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                for (String server : servers) {
                    int colon = StringUtils.lastIndexOfChar(server, ':', 0, 6);
                    String serverHost;
                    if (colon == -1) {
                        serverHost = "";
                    } else {
                        serverHost = server.substring(0, colon);
                    }
                    Integer serverPort = TextUtilsKt.toIntOrNull(10, StringUtils.substringAfterLast(':', server, ""));
                    if (StringUtils.isBlank(serverHost) || serverPort == null) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    int portValue = serverPort;
                    if (1 > portValue || portValue >= 65536) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                    for (int i = 0; i < serverHost.length(); i++) {
                        char charAt = serverHost.charAt(i);
                        if (CharsKt.isWhitespace(charAt) || StringUtils.containsChar("/?#@", charAt)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                    }
                    if (StringUtils.containsChar(serverHost, ':')
                            && (!StringUtils.startsWithChar(serverHost, '[') || !StringUtils.endsWithChar(serverHost, ']'))) {
                        throw new IllegalArgumentException("Failed requirement.");
                    }
                }
                byte[] dnsBytes = fields.get(13L);
                List dnsList;
                if (dnsBytes != null) {
                    ByteReader dnsReader = new ByteReader(dnsBytes, (byte) 6);
                    ListBuilder builder = CollectionUtils.newListBuilder();
                    while (dnsReader.position != ((byte[]) dnsReader.buffer).length) {
                        String entry = TextUtilsKt.decodeUtf8Range(dnsReader.readBytes(dnsReader.readVarint()), 0, 3);
                        if (StringUtils.isBlank(entry)) {
                            throw new IllegalArgumentException("Failed requirement.");
                        }
                        builder.add(entry);
                    }
                    dnsList = CollectionUtils.buildList(builder);
                } else {
                    dnsList = null;
                }
                List dnsServers = dnsList == null ? EmptyListValue.INSTANCE : dnsList;
                String hostname = PemEncoder.getRequiredString(fields, companion, 1L);
                String username = PemEncoder.getRequiredString(fields, companion, 5L);
                String password = PemEncoder.getRequiredString(fields, companion, 6L);
                String displayName = PemEncoder.getString(fields, companion, 12L);
                String customSni = PemEncoder.getString(fields, companion, 3L);
                boolean ipv6 = PemEncoder.getBoolean(fields, 4L, true);
                boolean skipVerification = PemEncoder.getBoolean(fields, 7L, false);
                byte[] certificateBytes = fields.get(8L);
                String certificatePem = certificateBytes != null ? PemEncoder.derToPem(certificateBytes) : null;
                long protocolId = PemEncoder.getLong(fields, 9L, 1L);
                String protocol;
                if (protocolId == 1L) {
                    protocol = "http2";
                } else {
                    if (protocolId != 2L) {
                        throw new IllegalStateException("Unknown protocol");
                    }
                    protocol = "http3";
                }
                boolean antiDpi = PemEncoder.getBoolean(fields, 10L, false);
                String clientRandom = PemEncoder.getString(fields, companion, 11L);
                parsed = new DeepLinkConfig(hostname, servers, username, password, displayName, customSni, ipv6,
                        skipVerification, certificatePem, protocol, antiDpi, clientRandom, dnsServers);
            } catch (Throwable th) {
                parsed = null;
            }
            if (parsed != null) {
                String name = parsed.displayName;
                NodeLabel nodeLabel = NodeLabels.parse(name == null ? parsed.hostname : name);
                return new DeepLinkNode(nodeLabel.displayName, nodeLabel.countryCode, parsed);
            }
        } else {
            String s = StringUtils.trim(link).toString();
            int schemeEnd = StringUtils.indexOfText(s, "://", 0, false, 6);
            ShareUri uri = null;
            if (schemeEnd > 0) {
                String scheme = s.substring(0, schemeEnd).toLowerCase(Locale.ROOT);
                String rest = s.substring(schemeEnd + 3);
                String fragment = UriComponents.decode(StringUtils.substringAfter('#', rest, ""));
                String withoutFragment = StringUtils.substringBefore('#', rest, rest);
                Iterable<String> params = StringUtils.split(StringUtils.substringAfter('?', withoutFragment, ""), new char[]{'&'});
                ArrayList<String> nonBlankParams = new ArrayList<>();
                for (String param : params) {
                    if (!StringUtils.isBlank(param)) {
                        nonBlankParams.add(param);
                    }
                }
                ArrayList<ValuePair> pairs = new ArrayList<>();
                for (String param : nonBlankParams) {
                    String key = StringUtils.substringBefore('=', param, param);
                    if (!StringUtils.isBlank(key)) {
                        String lowerKey = key.toLowerCase(Locale.ROOT);
                        String paramValue = UriComponents.decode(StringUtils.substringAfter('=', param, ""));
                        pairs.add(new ValuePair(lowerKey, paramValue));
                    }
                }
                Map query = MapUtils.toMap(pairs);
                String authority = StringUtils.trimEnd(StringUtils.substringBefore('?', withoutFragment, withoutFragment), '/');
                int at = StringUtils.lastIndexOfChar(authority, '@', 0, 6);
                String userInfo = at >= 0 ? UriComponents.decode(authority.substring(0, at)) : "";
                if (at >= 0) {
                    authority = authority.substring(at + 1);
                }
                if (!StringUtils.isBlank(authority)) {
                    ValuePair hostPort = null;
                    if (StringUtils.startsWithChar(authority, '[')) {
                        int bracket = StringUtils.indexOfChar(authority, ']', 0, 6);
                        if (bracket >= 0) {
                            hostPort = new ValuePair(authority.substring(1, bracket),
                                    StringUtils.substringAfterText(authority, "]:", ""));
                        }
                    } else {
                        int colon = StringUtils.lastIndexOfChar(authority, ':', 0, 6);
                        String host = colon == -1 ? authority : authority.substring(0, colon);
                        String port = StringUtils.substringAfterLast(':', authority, "");
                        hostPort = new ValuePair(host, port);
                    }
                    if (hostPort != null) {
                        String host = (String) hostPort.first;
                        String port = (String) hostPort.second;
                        if (!StringUtils.isBlank(host)) {
                            uri = new ShareUri(scheme, userInfo, host, port, query, fragment);
                        }
                    }
                }
            }
            if (uri != null) {
                ProxyNode node;
                try {
                    String userInfo = uri.userInfo;
                    switch (uri.scheme) {
                        case "trojan": {
                            NodeLabel nodeLabel = resolveName(uri);
                            node = null;
                            if (StringUtils.isBlank(userInfo)) {
                                break;
                            }
                            Integer port = uri.portNumber();
                            if (port != null) {
                                int portValue = port;
                                String host = uri.host;
                                Transport transport = buildTransport(uri);
                                if (transport != null) {
                                    NodeSecurity security = buildSecurity(uri, true);
                                    if (security != null) {
                                        node = new TrojanNode(nodeLabel.displayName, nodeLabel.countryCode, host, portValue,
                                                userInfo, transport, security);
                                    }
                                }
                            }
                            break;
                        }
                        case "hysteria2":
                        case "hy2":
                            node = buildHysteria2Node(uri);
                            break;
                        case "ss":
                            node = buildShadowsocksNode(uri);
                            break;
                        case "vless":
                            node = buildVlessNode(uri);
                            break;
                        case "vmess":
                            node = buildVmessNode(link);
                            break;
                        default:
                            node = null;
                            break;
                    }
                } catch (Throwable th) {
                    node = null;
                }
                return node;
            }
        }
        return null;
    }

    public static NodeSecurity buildSecurity(ShareUri shareUri, boolean defaultEmpty) {
        Map query = shareUri.query;
        String security = (String) query.get("security");
        String security2 = (security == null ? "" : security).toLowerCase(Locale.ROOT);

        String sni = (String) query.get("sni");
        if (sni == null) {
            sni = (String) query.get("peer");
            if (sni == null) {
                sni = shareUri.host;
            }
        }

        String fingerprint = (String) query.get("fp");
        List alpn = null;
        if (fingerprint == null || StringUtils.isBlank(fingerprint)) {
            fingerprint = null;
        }

        if (security2.equals("reality")) {
            String publicKey = (String) query.get("pbk");
            if (publicKey != null) {
                if (StringUtils.isBlank(publicKey)) {
                    publicKey = null;
                }
                if (publicKey != null) {
                    String sId = (String) query.get("sid");
                    String spx = (String) query.get("spx");
                    return new RealitySecurity(sni, publicKey, sId == null ? "" : sId, spx == null ? "" : spx,
                            fingerprint == null ? "chrome" : fingerprint);
                }
            }
            return null;
        }
        if (!security2.equals("tls") && !security2.equals("xtls") && (security2.length() != 0 || !defaultEmpty)) {
            if (!security2.equals("none") && security2.length() != 0) {
                return NoSecurity.INSTANCE;
            }
            return NoSecurity.INSTANCE;
        }
        String alpnValue = (String) query.get("alpn");
        if (alpnValue != null) {
            Iterable<String> parts = StringUtils.split(alpnValue, new char[]{','});
            ArrayList<String> trimmed = new ArrayList<>(CollectionUtils.sizeOrDefault(parts, 10));
            for (String part : parts) {
                trimmed.add(StringUtils.trim(part).toString());
            }
            ArrayList<String> nonEmpty = new ArrayList<>();
            for (String item : trimmed) {
                if (item.length() > 0) {
                    nonEmpty.add(item);
                }
            }
            alpn = nonEmpty;
        }
        List alpnList = alpn == null ? EmptyListValue.INSTANCE : alpn;
        boolean allowInsecure = Intrinsics.areEqual(query.get("allowinsecure"), "1");
        return new TlsSecurity(sni, alpnList, fingerprint, allowInsecure);
    }

    public static ShadowsocksNode buildShadowsocksNode(ShareUri shareUri) {
        NodeLabel nodeLabel = resolveName(shareUri);
        String userInfo = shareUri.userInfo;
        Integer num = shareUri.portNumber();
        if (num != null) {
            int portValue = num;
            // Plain "method:password" unless the whole value looks like base64
            String methodOrPassword = null;
            if (StringUtils.containsChar(userInfo, ':')) {
                boolean allBase64 = userInfo.length() > 0;
                for (int i = 0; allBase64 && i < userInfo.length(); i++) {
                    char charAt = userInfo.charAt(i);
                    if (!Character.isLetterOrDigit(charAt) && charAt != '+' && charAt != '/'
                            && charAt != '-' && charAt != '_' && charAt != '=') {
                        allBase64 = false;
                    }
                }
                if (!allBase64) {
                    methodOrPassword = userInfo;
                }
            }
            if (methodOrPassword == null) {
                methodOrPassword = decodeBase64Text(userInfo);
                if (methodOrPassword == null) {
                    return null;
                }
            }
            String method = StringUtils.substringBefore(':', methodOrPassword, methodOrPassword);
            String password = StringUtils.substringAfter(':', methodOrPassword, "");
            if (!StringUtils.isBlank(method) && !StringUtils.isBlank(password)) {
                String plugin = (String) shareUri.query.get("plugin");
                return new ShadowsocksNode(nodeLabel.displayName, nodeLabel.countryCode, shareUri.host, portValue, method,
                        password, plugin == null ? "" : plugin, 128);
            }
        }
        return null;
    }

    public static Transport buildTransport(ShareUri shareUri) {
        Map query = shareUri.query;
        String type = (String) query.get("type");
        String empty = "";
        String type2 = (type == null ? "" : type).toLowerCase(Locale.ROOT);
        String defaultPath = "/";
        switch (type2) {
            case "tcp":
            case "raw":
            case "none":
            case "":
                return TcpTransport.INSTANCE;
            case "ws":
            case "websocket": {
                String path = (String) query.get("path");
                String host = (String) query.get("host");
                return new WebSocketTransport(path != null ? path : defaultPath, host);
            }
            case "h2":
            case "http": {
                String path = (String) query.get("path");
                String pathValue = path != null ? path : empty;
                String host = (String) query.get("host");
                List hosts = null;
                if (host != null) {
                    Iterable<String> parts = StringUtils.split(host, new char[]{','});
                    ArrayList<String> trimmed = new ArrayList<>(CollectionUtils.sizeOrDefault(parts, 10));
                    for (String part : parts) {
                        trimmed.add(StringUtils.trim(part).toString());
                    }
                    ArrayList<String> nonEmpty = new ArrayList<>();
                    hosts = nonEmpty;
                    for (String item : trimmed) {
                        if (item.length() > 0) {
                            nonEmpty.add(item);
                        }
                    }
                }
                List hostList = hosts == null ? EmptyListValue.INSTANCE : hosts;
                return new HttpTransport(pathValue, hostList);
            }
            case "grpc": {
                String svc = (String) query.get("servicename");
                if (svc == null) {
                    svc = (String) query.get("serviceName");
                }
                return new GrpcSettings(svc != null ? svc : empty);
            }
            case "httpupgrade": {
                String path = (String) query.get("path");
                String host = (String) query.get("host");
                return new HttpUpgradeTransport(path != null ? path : defaultPath, host);
            }
            case "quic":
                return null;
            case "xhttp":
            case "splithttp": {
                String path = (String) query.get("path");
                String host2 = (String) query.get("host");
                String mode = (String) query.get("mode");
                String modeName = (mode != null ? mode : empty).toLowerCase(Locale.ROOT);
                XhttpMode xhttpMode;
                switch (modeName) {
                    case "packet-up":
                        xhttpMode = XhttpMode.PacketUp;
                        break;
                    case "stream-one":
                        xhttpMode = XhttpMode.StreamOne;
                        break;
                    case "stream-up":
                        xhttpMode = XhttpMode.StreamUp;
                        break;
                    default:
                        xhttpMode = XhttpMode.Auto;
                        break;
                }
                return new XhttpTransport(path != null ? path : defaultPath, host2, xhttpMode);
            }
            default:
                return TcpTransport.INSTANCE;
        }
    }

    public static VlessNode buildVlessNode(ShareUri shareUri) {
        NodeLabel nodeLabel = resolveName(shareUri);
        String uuid = shareUri.userInfo;
        if (!StringUtils.isBlank(uuid)) {
            Integer port = shareUri.portNumber();
            if (port != null) {
                int portValue = port;
                String displayName = nodeLabel.displayName;
                String countryCode = nodeLabel.countryCode;
                String host = shareUri.host;
                String flow = (String) shareUri.query.get("flow");
                String flowValue = flow == null ? "" : flow;
                Transport transport = buildTransport(shareUri);
                if (transport != null) {
                    NodeSecurity security = buildSecurity(shareUri, false);
                    if (security != null) {
                        return new VlessNode(displayName, countryCode, host, portValue, uuid, flowValue, transport, security);
                    }
                }
            }
        }
        return null;
    }

    public static VmessNode buildVmessNode(String raw) {
        String encoded = StringUtils.substringAfterText(raw, "://", raw);
        String decoded = decodeBase64Text(StringUtils.substringBefore('#', encoded, encoded));
        if (decoded != null) {
            JsonObject json;
            try {
                JsonElement element = ProxyLinkParser.codec.parseToJsonElement(decoded);
                if (element instanceof JsonObject) {
                    json = (JsonObject) element;
                } else {
                    json = null;
                }
            } catch (Throwable th) {
                json = null;
            }
            if (json != null) {
                String address = getFirstValue(json, "add");
                if (address != null) {
                    String portText = getFirstValue(json, "port");
                    if (portText != null) {
                        Integer port = TextUtilsKt.toIntOrNull(10, portText);
                        if (port != null) {
                            int portValue = port;
                            String id = getFirstValue(json, "id");
                            if (id != null) {
                                String tls = getFirstValue(json, "tls");
                                String empty = "";
                                boolean useTls = (tls == null ? "" : tls).equalsIgnoreCase("tls");
                                String sni = getFirstValue(json, "sni", "host");
                                String net = getFirstValue(json, "net");
                                String network = (net == null ? "" : net).toLowerCase(Locale.ROOT);
                                String remark = getFirstValue(json, "ps");
                                NodeLabel nodeLabel = NodeLabels.parse(remark == null ? address : remark);
                                String displayName = nodeLabel.displayName;
                                if (StringUtils.isBlank(displayName)) {
                                    displayName = address;
                                }
                                String countryCode = nodeLabel.countryCode;
                                String aid = getFirstValue(json, "aid");
                                Integer parsedAid;
                                int alterId;
                                if (aid != null && (parsedAid = TextUtilsKt.toIntOrNull(10, aid)) != null) {
                                    alterId = parsedAid;
                                } else {
                                    alterId = 0;
                                }
                                String cipher = getFirstValue(json, "scy");
                                if (cipher == null) {
                                    cipher = "auto";
                                }
                                String defaultPath = "/";
                                Transport transport;
                                switch (network) {
                                    case "httpupgrade": {
                                        String path = getFirstValue(json, "path");
                                        transport = new HttpUpgradeTransport(path != null ? path : defaultPath,
                                                getFirstValue(json, "host"));
                                        break;
                                    }
                                    case "h2":
                                    case "http": {
                                        String path = getFirstValue(json, "path");
                                        String host = getFirstValue(json, "host");
                                        transport = new HttpTransport(path != null ? path : empty,
                                                host != null ? CollectionUtils.singletonListOf(host) : EmptyListValue.INSTANCE);
                                        break;
                                    }
                                    case "ws": {
                                        String path = getFirstValue(json, "path");
                                        transport = new WebSocketTransport(path != null ? path : defaultPath,
                                                getFirstValue(json, "host"));
                                        break;
                                    }
                                    case "grpc": {
                                        String path = getFirstValue(json, "path");
                                        transport = new GrpcSettings(path != null ? path : empty);
                                        break;
                                    }
                                    case "quic":
                                        return null;
                                    case "xhttp":
                                    case "splithttp": {
                                        String path = getFirstValue(json, "path");
                                        transport = new XhttpTransport(path != null ? path : defaultPath,
                                                getFirstValue(json, "host"), XhttpMode.Auto);
                                        break;
                                    }
                                    default:
                                        transport = TcpTransport.INSTANCE;
                                        break;
                                }
                                NodeSecurity security = useTls ? new TlsSecurity(sni, 14) : NoSecurity.INSTANCE;
                                return new VmessNode(portValue, alterId, security, transport, displayName, countryCode,
                                        address, id, cipher);
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    public static final String getFirstValue(JsonObject json, String... keys) {
        for (String key : keys) {
            JsonElement element = (JsonElement) json.get(key);
            if (element != null) {
                String value = JsonValues.contentOrNull(JsonValues.asPrimitive(element));
                if (value != null && !StringUtils.isBlank(value)) {
                    return value;
                }
            }
        }
        return null;
    }

    public final List parseSubscription(String input) throws IOException {
        ArrayList singbox = SingboxOutboundParser.parseOutbounds(input);
        int i = 0;
        if (singbox != null) {
            ArrayList filtered = new ArrayList<>();
            int size = singbox.size();
            while (i < size) {
                Object node = singbox.get(i);
                i++;
                if (!isInformationRow((ProxyNode) node)) {
                    filtered.add(node);
                }
            }
            return filtered;
        }
        ArrayList legacy = OutboundParser.parseSubscription(input);
        if (legacy != null) {
            ArrayList filtered = new ArrayList<>();
            int size = legacy.size();
            while (i < size) {
                Object node = legacy.get(i);
                i++;
                if (!isInformationRow((ProxyNode) node)) {
                    filtered.add(node);
                }
            }
            return filtered;
        }

        String trimmed = StringUtils.trim(input).toString();
        if (!StringUtils.containsText(trimmed, "://", false)) {
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < trimmed.length(); j++) {
                char c = trimmed.charAt(j);
                if (!CharsKt.isWhitespace(c)) {
                    sb.append(c);
                }
            }
            String decoded = decodeBase64Text(sb.toString());
            if (decoded != null) {
                trimmed = decoded;
            }
        }

        ArrayList singboxAgain = SingboxOutboundParser.parseOutbounds(trimmed);
        if (singboxAgain != null) {
            ArrayList filtered = new ArrayList<>();
            int size = singboxAgain.size();
            while (i < size) {
                Object node = singboxAgain.get(i);
                i++;
                if (!isInformationRow((ProxyNode) node)) {
                    filtered.add(node);
                }
            }
            return filtered;
        }
        ArrayList legacyAgain = OutboundParser.parseSubscription(trimmed);
        if (legacyAgain != null) {
            ArrayList filtered = new ArrayList<>();
            int size = legacyAgain.size();
            while (i < size) {
                Object node = legacyAgain.get(i);
                i++;
                if (!isInformationRow((ProxyNode) node)) {
                    filtered.add(node);
                }
            }
            return filtered;
        }
        // One share link per line: map, drop blanks, parse, drop failures and information rows
        LineSequence lines = new LineSequence(trimmed, (byte) 2);
        LineMapper lineMapper = LineMapper.INSTANCE;
        MappedSequence mapped = new MappedSequence(lines, lineMapper);
        ParserLambda keepLine = new ParserLambda((byte) 2);
        FilteredSequence filteredLines = new FilteredSequence(mapped, true, keepLine);
        FunctionReference parsed = new FunctionReference(1, this, ProxyLinkParser.class, "parse",
                "parse(Ljava/lang/String;)Lru/sybetec/vpn/core/model/ProxyNode;", 0, (byte) 24);
        MappedSequence nodes = new MappedSequence(filteredLines, parsed);
        NodeLambda dropNode = new NodeLambda((byte) 29);
        FilteredSequence parsedNodes = new FilteredSequence(nodes, false, dropNode);
        FunctionReference informationRow = new FunctionReference(1, this, ProxyLinkParser.class, "isInformationRow",
                "isInformationRow(Lru/sybetec/vpn/core/model/ProxyNode;)Z", 0, (byte) 25);
        return SequencesKt.toList(new FilteredSequence(parsedNodes, false, informationRow));
    }
}
