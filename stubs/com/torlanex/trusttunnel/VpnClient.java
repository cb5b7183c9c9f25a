// Stand-in for the TrustTunnel native client (com.torlanex.trusttunnel.VpnClient, a JNI library that can't be had
// here). It does the work on this machine: it reads the TOML config it is given, connects over TLS to the first
// reachable address of [endpoint] (SNI custom_sni or hostname; trusting the pinned `certificate`, or anything with
// skip_verification, or else what the listener's verifyCertificate accepts), asks the endpoint for a packet tunnel
// with the user and password (an HTTP/1.1 CONNECT in place of the HTTP/2 or HTTP/3 one), then carries the packets
// of the tun descriptor over that connection, each after its 2-byte length. It reports its state through the
// listener and its log lines through Logger, on threads of the library's ThreadFactory.
package com.torlanex.trusttunnel;

import android.os.ParcelFileDescriptor;

import com.torlanex.trusttunnel.utils.concurrent.thread.ExtensionsKt;
import com.torlanex.trusttunnel.utils.concurrent.thread.ThreadFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ProtocolException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;

import javax.net.ssl.SNIHostName;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonObject;

public final class VpnClient implements Closeable {
    public static final int STATE_DISCONNECTED = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    private static volatile List<String> systemDnsServers = Collections.emptyList();

    private final Map<String, Object> settings;
    private final VpnClientListener listener;
    private final int logLevel;
    private final ScheduledExecutorService workers;
    private final ScheduledExecutorService events;
    private final Object eventLock = new Object();
    private volatile ParcelFileDescriptor tun;
    private volatile SSLSocket socket;
    private volatile boolean stopped;
    private volatile int state = STATE_DISCONNECTED;

    public VpnClient(String config, VpnClientListener listener) {
        this.settings = parseToml(config);
        this.listener = listener;
        this.logLevel = levelOf(text("loglevel", "info"));
        for (String key : new String[]{"endpoint.hostname", "endpoint.username", "endpoint.password"}) {
            if (text(key, null) == null) {
                throw new IllegalArgumentException("TrustTunnel config: missing " + key);
            }
        }
        if (list("endpoint.addresses").isEmpty()) {
            throw new IllegalArgumentException("TrustTunnel config: no endpoint.addresses");
        }
        workers = Executors.newScheduledThreadPool(2, new ThreadFactory("trusttunnel-io", true));
        events = Executors.newSingleThreadScheduledExecutor(new ThreadFactory("trusttunnel-events", true));
    }

    /** This client takes the routing rules itself (routing_rules_json). */
    public static boolean supportsNativeRouting() {
        return true;
    }

    public static void setSystemDnsServers(List<String> servers, String bootstrap) {
        systemDnsServers = servers == null ? Collections.emptyList() : new ArrayList<>(servers);
    }

    /** Takes its own copy of the descriptor and starts connecting; false when the config cannot be used. */
    public boolean startPacketTunnel(ParcelFileDescriptor descriptor) {
        if (stopped || tun != null) {
            return false;
        }
        String rules = text("routing_rules_json", null);
        if (rules != null) {
            try {
                JsonElement parsed = Json.Default.parseToJsonElement(rules);
                JsonObject root = (JsonObject) parsed;
                log(Logger.INFO, "Routing: " + ((JsonArray) root.get("rules")).size() + " rules, final " + root.get("final"));
            } catch (RuntimeException e) {
                log(Logger.ERROR, "Invalid routing_rules_json: " + e.getMessage());
                return false;
            }
        }
        try {
            tun = ParcelFileDescriptor.dup(descriptor.getFileDescriptor());
        } catch (IOException e) {
            log(Logger.ERROR, "Cannot take the tun descriptor: " + e.getMessage());
            return false;
        }
        log(Logger.DEBUG, "System DNS servers " + systemDnsServers + ", upstreams " + list("endpoint.dns_upstreams")
                + ", exclusions " + list("exclusions").size());
        setState(STATE_CONNECTING);
        workers.execute(this::run);
        return true;
    }

    public void stop() {
        stopped = true;
        closeQuietly(socket);
        if (state != STATE_DISCONNECTED) {
            log(Logger.INFO, "Stopped");
            setState(STATE_DISCONNECTED);
        }
    }

    @Override
    public void close() {
        stop();
        workers.shutdownNow();
        events.shutdown();
        closeQuietly(tun);
    }

    private void run() {
        for (Object address : list("endpoint.addresses")) {
            if (stopped) {
                return;
            }
            DataInputStream input;
            try {
                input = open(String.valueOf(address));
            } catch (IOException | GeneralSecurityException | RuntimeException e) {
                log(Logger.WARN, "Endpoint " + address + ": " + e.getMessage());
                closeQuietly(socket);
                continue;
            }
            log(Logger.INFO, "Connected to " + address + " (" + text("endpoint.upstream_protocol", "http2") + ")");
            setState(STATE_CONNECTED);
            SSLSocket connection = socket;
            workers.execute(() -> sendPackets(connection));
            receivePackets(input);
            if (!stopped) {
                log(Logger.WARN, "The endpoint closed the tunnel");
                setState(STATE_DISCONNECTED);
            }
            return;
        }
        if (!stopped) {
            log(Logger.ERROR, "No endpoint address could be reached");
            setState(STATE_DISCONNECTED);
        }
    }

    private DataInputStream open(String address) throws IOException, GeneralSecurityException {
        int colon = address.lastIndexOf(':');
        String host = address.substring(0, colon);
        if (host.startsWith("[") && host.endsWith("]")) {
            host = host.substring(1, host.length() - 1);
        }
        int port = Integer.parseInt(address.substring(colon + 1));
        String hostname = text("endpoint.hostname", null);
        String sni = text("endpoint.custom_sni", hostname);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(null, new TrustManager[]{trustManager(sni)}, null);
        Socket plain = new Socket();
        plain.connect(new InetSocketAddress(host, port), 10000);
        SSLSocket connection = (SSLSocket) context.getSocketFactory().createSocket(plain, sni, port, true);
        socket = connection;
        if (!Character.isDigit(sni.charAt(sni.length() - 1)) && sni.indexOf(':') < 0) {
            SSLParameters parameters = connection.getSSLParameters();
            parameters.setServerNames(Collections.singletonList(new SNIHostName(sni)));
            connection.setSSLParameters(parameters);
        }
        connection.startHandshake();
        String credentials = text("endpoint.username", null) + ":" + text("endpoint.password", null);
        StringBuilder request = new StringBuilder("CONNECT ").append(hostname).append(":443 HTTP/1.1\r\n")
                .append("Host: ").append(hostname).append("\r\n")
                .append("Proxy-Authorization: Basic ")
                .append(Base64.getEncoder().encodeToString(credentials.getBytes(StandardCharsets.UTF_8))).append("\r\n");
        String clientRandom = text("endpoint.client_random", null);
        if (clientRandom != null) {
            request.append("X-Client-Random: ").append(clientRandom).append("\r\n");
        }
        OutputStream output = connection.getOutputStream();
        output.write(request.append("\r\n").toString().getBytes(StandardCharsets.UTF_8));
        output.flush();
        DataInputStream input = new DataInputStream(new BufferedInputStream(connection.getInputStream()));
        String status = readLine(input);
        while (!readLine(input).isEmpty()) {
            // headers of the answer are not needed
        }
        if (!status.startsWith("HTTP/1.1 200")) {
            throw new ProtocolException("tunnel refused: " + status);
        }
        return input;
    }

    private X509TrustManager trustManager(String hostname) throws GeneralSecurityException, IOException {
        if (Boolean.TRUE.equals(settings.get("endpoint.skip_verification"))) {
            return new Trust(null, null);
        }
        String pem = text("endpoint.certificate", null);
        if (pem == null) {
            return new Trust(null, hostname);
        }
        KeyStore store = KeyStore.getInstance(KeyStore.getDefaultType());
        store.load(null, null);
        int i = 0;
        for (Certificate certificate : CertificateFactory.getInstance("X.509")
                .generateCertificates(new ByteArrayInputStream(pem.getBytes(StandardCharsets.UTF_8)))) {
            store.setCertificateEntry("pinned" + i++, certificate);
        }
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init(store);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                return new Trust((X509TrustManager) manager, null);
            }
        }
        throw new GeneralSecurityException("no trust manager");
    }

    /** Pinned certificates, the listener's check (with a host name), or no check (neither). */
    private final class Trust implements X509TrustManager {
        private final X509TrustManager pinned;
        private final String hostname;

        Trust(X509TrustManager pinned, String hostname) {
            this.pinned = pinned;
            this.hostname = hostname;
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (pinned != null) {
                pinned.checkServerTrusted(chain, authType);
            } else if (hostname != null) {
                byte[][] encoded = new byte[chain.length][];
                for (int i = 0; i < chain.length; i++) {
                    encoded[i] = chain[i].getEncoded();
                }
                if (!listener.verifyCertificate(encoded, hostname)) {
                    throw new CertificateException("server certificate rejected");
                }
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            throw new CertificateException("no client certificates");
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }
    }

    private void sendPackets(SSLSocket connection) {
        byte[] packet = new byte[((Number) settings.getOrDefault("listener.tun.mtu_size", 1500L)).intValue()];
        try {
            FileInputStream input = new FileInputStream(tun.getFileDescriptor());
            DataOutputStream output = new DataOutputStream(connection.getOutputStream());
            int length;
            while (!stopped && (length = input.read(packet)) > 0) {
                output.writeShort(length);
                output.write(packet, 0, length);
                output.flush();
            }
        } catch (IOException e) {
            if (!stopped) {
                log(Logger.DEBUG, "Sending stopped: " + e.getMessage());
            }
        }
    }

    private void receivePackets(DataInputStream input) {
        try {
            FileOutputStream output = new FileOutputStream(tun.getFileDescriptor());
            while (!stopped) {
                byte[] packet = new byte[input.readUnsignedShort()];
                input.readFully(packet);
                output.write(packet);
            }
        } catch (IOException e) {
            if (!stopped) {
                log(Logger.DEBUG, "Receiving stopped: " + e.getMessage());
            }
        }
    }

    private void setState(int value) {
        state = value;
        try {
            ExtensionsKt.execute(events, eventLock, () -> listener.onStateChanged(value));
        } catch (RejectedExecutionException e) {
            // closed: nobody listens any more
        }
    }

    private void log(int level, String message) {
        if (level <= logLevel) {
            Logger.log(level, message);
        }
    }

    private String text(String key, String fallback) {
        Object value = settings.get(key);
        return value instanceof String ? (String) value : fallback;
    }

    private List<?> list(String key) {
        Object value = settings.get(key);
        return value instanceof List ? (List<?>) value : Collections.emptyList();
    }

    private static int levelOf(String name) {
        switch (name) {
            case "error": return Logger.ERROR;
            case "warn": return Logger.WARN;
            case "debug":
            case "trace": return Logger.DEBUG;
            default: return Logger.INFO;
        }
    }

    private static String readLine(DataInputStream input) throws IOException {
        StringBuilder line = new StringBuilder();
        int c;
        while ((c = input.read()) != '\n') {
            if (c < 0) {
                throw new ProtocolException("connection closed");
            }
            if (c != '\r') {
                line.append((char) c);
            }
        }
        return line.toString();
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) {
                closeable.close();
            }
        } catch (IOException e) {
            // already closed
        }
    }

    /** The TOML the client reads: tables, and keys with basic strings, booleans, integers and arrays. */
    static Map<String, Object> parseToml(String text) {
        Map<String, Object> values = new LinkedHashMap<>();
        String table = "";
        String[] lines = text.split("\n", -1);
        for (int number = 1; number <= lines.length; number++) {
            String line = lines[number - 1].trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[")) {
                if (!line.endsWith("]")) {
                    throw new IllegalArgumentException("TOML line " + number + ": bad table header");
                }
                table = line.substring(1, line.length() - 1).trim() + ".";
                continue;
            }
            int equals = line.indexOf('=');
            if (equals <= 0) {
                throw new IllegalArgumentException("TOML line " + number + ": expected key = value");
            }
            int[] position = {equals + 1};
            Object value = tomlValue(line, position, number);
            skipSpaces(line, position);
            if (position[0] < line.length() && line.charAt(position[0]) != '#') {
                throw new IllegalArgumentException("TOML line " + number + ": text after the value");
            }
            if (values.put(table + line.substring(0, equals).trim(), value) != null) {
                throw new IllegalArgumentException("TOML line " + number + ": duplicate key");
            }
        }
        return values;
    }

    private static Object tomlValue(String line, int[] position, int number) {
        skipSpaces(line, position);
        if (position[0] >= line.length()) {
            throw new IllegalArgumentException("TOML line " + number + ": missing value");
        }
        char first = line.charAt(position[0]);
        if (first == '"') {
            StringBuilder value = new StringBuilder();
            int i = position[0] + 1;
            while (true) {
                if (i >= line.length()) {
                    throw new IllegalArgumentException("TOML line " + number + ": unterminated string");
                }
                char c = line.charAt(i++);
                if (c == '"') {
                    break;
                }
                if (c != '\\') {
                    value.append(c);
                    continue;
                }
                char escape = line.charAt(i++);
                switch (escape) {
                    case 'b': value.append('\b'); break;
                    case 't': value.append('\t'); break;
                    case 'n': value.append('\n'); break;
                    case 'f': value.append('\f'); break;
                    case 'r': value.append('\r'); break;
                    case '"': value.append('"'); break;
                    case '\\': value.append('\\'); break;
                    case 'u':
                    case 'U':
                        int digits = escape == 'u' ? 4 : 8;
                        value.appendCodePoint(Integer.parseInt(line.substring(i, i + digits), 16));
                        i += digits;
                        break;
                    default:
                        throw new IllegalArgumentException("TOML line " + number + ": bad escape \\" + escape);
                }
            }
            position[0] = i;
            return value.toString();
        }
        if (first == '[') {
            List<Object> items = new ArrayList<>();
            position[0]++;
            while (true) {
                skipSpaces(line, position);
                if (position[0] < line.length() && line.charAt(position[0]) == ']') {
                    position[0]++;
                    return items;
                }
                items.add(tomlValue(line, position, number));
                skipSpaces(line, position);
                if (position[0] < line.length() && line.charAt(position[0]) == ',') {
                    position[0]++;
                } else if (position[0] >= line.length() || line.charAt(position[0]) != ']') {
                    throw new IllegalArgumentException("TOML line " + number + ": bad array");
                }
            }
        }
        int end = position[0];
        while (end < line.length() && (Character.isLetterOrDigit(line.charAt(end)) || "+-_".indexOf(line.charAt(end)) >= 0)) {
            end++;
        }
        String word = line.substring(position[0], end);
        position[0] = end;
        if (word.equals("true") || word.equals("false")) {
            return Boolean.valueOf(word);
        }
        try {
            return Long.valueOf(word.replace("_", ""));
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("TOML line " + number + ": bad value " + word);
        }
    }

    private static void skipSpaces(String line, int[] position) {
        while (position[0] < line.length() && (line.charAt(position[0]) == ' ' || line.charAt(position[0]) == '\t')) {
            position[0]++;
        }
    }
}
