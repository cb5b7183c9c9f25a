// Stand-in for the native side of libbox's SybetecService (the sing-box core), as a Robolectric shadow of
// io.nekohasekai.libbox.SybetecService: it reads the JSON config it is given, opens the tun through
// the platform interface (and drains the packets written to it), runs the default-interface monitor, and
// checkOutbound() really connects to the outbound's server and port. Registered in robolectric.properties.
package ru.sybetec.vpn.android.host;

import io.nekohasekai.libbox.InterfaceUpdateListener;
import io.nekohasekai.libbox.PlatformInterface;
import io.nekohasekai.libbox.SybetecService;
import io.nekohasekai.libbox.TunOptions;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

/**
 * Robolectric sends calls to the annotated methods of SybetecService here; isInAndroidSdk = false
 * lets it shadow a class that is not part of the Android SDK.
 */
@Implements(value = SybetecService.class, isInAndroidSdk = false)
public class ShadowSybetecService {
    /**
     * Refnums start at 1 and only grow, so a closed service's number is never handed out again and
     * a stale service object finds no core.
     */
    private static final AtomicInteger nextRefnum = new AtomicInteger(1);
    /**
     * Every open core, keyed by the refnum __NewSybetecService returned; a concurrent map because
     * the app's threads, the test code and the tun reader can reach it at once. close() is the
     * only place entries are removed.
     */
    private static final Map<Integer, Core> cores = new ConcurrentHashMap<>();

    @RealObject
    private SybetecService realObject;

    /** The core behind a service object (for tests: its config, whether it runs). */
    public static Core coreOf(SybetecService service) {
        // Null once the service has been closed, because close() removes the entry.
        return cores.get(service.refnum);
    }

    /** One core instance: the parsed config and the platform interface it calls back. */
    public static final class Core implements InterfaceUpdateListener {
        public final JsonObject config;
        public final PlatformInterface platform;
        /**
         * Volatile because the tun reader thread checks it on every pass of its loop.
         */
        public volatile boolean running;
        /**
         * Stays -1 until start() opens a tun; with several tun inbounds it holds the descriptor of
         * the last one opened.
         */
        public volatile int tunFd = -1;
        /**
         * Written by the platform's interface monitor through updateDefaultInterface; null until
         * the first update arrives.
         */
        public volatile String defaultInterface;
        /**
         * The stream the reader thread is draining now; the thread keeps running while this still
         * points at its own stream, and close() clears it so the thread can end.
         */
        private volatile FileInputStream tun;

        Core(JsonObject config, PlatformInterface platform) {
            this.config = config;
            this.platform = platform;
        }

        @Override
        public void updateDefaultInterface(String interfaceName, int interfaceIndex, boolean isExpensive, boolean isConstrained) {
            // Only the name is kept; the index and the expensive and constrained flags are
            // dropped.
            defaultInterface = interfaceName;
        }

        public JsonObject outbound(String tag) {
            // Returns the first outbound whose "tag" equals the argument, or null when none
            // matches or the config has no "outbounds" key; an outbound whose tag is JSON null
            // never matches.
            JsonElement outbounds = config.get("outbounds");
            if (outbounds != null) {
                for (JsonElement element : JsonElementKt.getJsonArray(outbounds)) {
                    JsonObject outbound = JsonElementKt.getJsonObject(element);
                    if (tag.equals(string(outbound, "tag"))) {
                        return outbound;
                    }
                }
            }
            return null;
        }
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object.get(key);
        // A primitive's content as text, so a number comes back as its digits ("server_port": 443
        // gives "443"); JSON null and a missing key both give null.
        return value == null ? null : JsonElementKt.getContentOrNull(JsonElementKt.getJsonPrimitive(value));
    }

    @Implementation
    protected static int __NewSybetecService(String config, PlatformInterface platformInterface) throws Exception {
        JsonObject parsed;
        try {
            // Any RuntimeException from parsing, including a top level that is not an object,
            // becomes a checked Exception prefixed "decode config:".
            parsed = JsonElementKt.getJsonObject(Json.Default.parseToJsonElement(config));
        } catch (RuntimeException e) {
            throw new Exception("decode config: " + e.getMessage(), e);
        }
        // Only "outbounds" is required; "inbounds" may be absent, and then start() opens no tun.
        if (parsed.get("outbounds") == null) {
            throw new Exception("decode config: missing outbounds");
        }
        int refnum = nextRefnum.getAndIncrement();
        // The Core is registered before the number is returned, so methods called on the new
        // service find it at once.
        cores.put(refnum, new Core(parsed, platformInterface));
        return refnum;
    }

    private Core core() throws Exception {
        // Looked up on every call rather than cached, so any method called after close() fails
        // with "service closed".
        Core core = cores.get(realObject.refnum);
        if (core == null) {
            throw new Exception("service closed");
        }
        return core;
    }

    /** Opens the tun of each "tun" inbound through the platform interface and starts the interface monitor. */
    @Implementation
    protected void start() throws Exception {
        Core core = core();
        // A second start() on the same service is refused; after close() the core is gone, so
        // running again needs a new service.
        if (core.running) {
            throw new Exception("already started");
        }
        JsonElement inbounds = core.config.get("inbounds");
        if (inbounds != null) {
            for (JsonElement element : JsonElementKt.getJsonArray(inbounds)) {
                JsonObject inbound = JsonElementKt.getJsonObject(element);
                if (!"tun".equals(string(inbound, "type"))) {
                    continue;
                }
                // The mtu arrives as text from string(), and 9000 is used when it is absent:
                // "mtu": 1500 opens the tun with 1500. auto_route is on only for the JSON value
                // true.
                String mtu = string(inbound, "mtu");
                int fd = core.platform.openTun(new TunOptions(mtu != null ? Integer.parseInt(mtu) : 9000,
                        "true".equals(string(inbound, "auto_route"))));
                // A negative descriptor aborts start() before the monitor starts and before
                // running is set, so the core stays stopped.
                if (fd < 0) {
                    throw new Exception("open tun: bad descriptor " + fd);
                }
                // Each tun inbound is opened and drained in turn, so tunFd ends up holding the
                // last one.
                core.tunFd = fd;
                drain(core, fd);
            }
        }
        // The monitor starts only after every tun has opened; close() stops it only when running
        // was set here, which keeps the two calls paired.
        core.platform.startDefaultInterfaceMonitor(core);
        core.running = true;
    }

    /** Reads (and drops) what the system writes into the tun, as the core would read the packets. */
    private static void drain(Core core, int fd) {
        FileInputStream in;
        try {
            FileDescriptor descriptor = new FileDescriptor();
            // FileInputStream has no constructor that takes a raw int, so the private fd field of
            // a fresh FileDescriptor is set by reflection.
            Field field = FileDescriptor.class.getDeclaredField("fd");
            field.setAccessible(true);
            field.setInt(descriptor, fd);
            in = new FileInputStream(descriptor);
        } catch (ReflectiveOperationException | RuntimeException e) {
            // If the field cannot be reached, the tun is just not drained and start() carries on.
            return;
        }
        // Set before the thread starts, so its loop condition holds from the first check.
        core.tun = in;
        Thread reader = new Thread(() -> {
            byte[] packet = new byte[65535];
            try {
                // running is still false until start() finishes, so the second test keeps the
                // thread alive in between; after close() both tests fail and the thread stops once
                // its current read returns.
                while (core.running || core.tun == in) {
                    // read() returns -1 at end of stream, and the thread then sleeps 50 ms instead
                    // of spinning; an exception, such as a closed descriptor, ends the thread.
                    if (in.read(packet) < 0) {
                        Thread.sleep(50);
                    }
                }
            } catch (Exception ignored) {
                // the tun was closed
            }
        }, "libbox-tun");
        // A daemon thread does not keep the JVM from exiting while a read is blocked.
        reader.setDaemon(true);
        reader.start();
    }

    /** Connects to the tagged outbound's server (a group: to its first member that answers) within the timeout. */
    @Implementation
    protected void checkOutbound(String tag, int timeout) throws Exception {
        Core core = core();
        // Outbounds can be checked only between start() and close().
        if (!core.running) {
            throw new Exception("service not started");
        }
        check(core, tag, timeout, 0);
    }

    private static void check(Core core, String tag, int timeout, int depth) throws Exception {
        JsonObject outbound = core.outbound(tag);
        // depth limits group nesting: calls at depths 0 through 8 go ahead, and a ninth nested
        // level fails as if the tag were unknown, so groups that name each other stop instead of
        // recursing without end.
        if (outbound == null || depth > 8) {
            throw new Exception("outbound not found: " + tag);
        }
        String type = string(outbound, "type");
        // A direct outbound has no server of its own and always passes.
        if ("direct".equals(type)) {
            return;
        }
        if ("block".equals(type)) {
            throw new Exception("blocked");
        }
        if ("urltest".equals(type) || "selector".equals(type)) {
            // Members are tried in order and the first success returns; if all fail, the last
            // member's error is thrown, and a group with no members throws this "empty group"
            // error.
            Exception last = new Exception("empty group: " + tag);
            for (JsonElement member : (JsonArray) outbound.get("outbounds")) {
                try {
                    check(core, JsonElementKt.getJsonPrimitive(member).getContent(), timeout, depth + 1);
                    return;
                } catch (Exception e) {
                    last = e;
                }
            }
            throw last;
        }
        // Every other type needs both server and server_port; the port is parsed from its text, so
        // "8443" connects to port 8443.
        String server = string(outbound, "server");
        String port = string(outbound, "server_port");
        if (server == null || port == null) {
            throw new Exception("outbound " + tag + " has no server");
        }
        try (Socket socket = new Socket()) {
            // timeout goes to Socket.connect, so it is in milliseconds, and zero there means no
            // limit.
            socket.connect(new InetSocketAddress(server, Integer.parseInt(port)), timeout);
        } catch (java.io.IOException e) {
            throw new Exception("dial " + server + ":" + port + ": " + e.getMessage(), e);
        }
    }

    /** Connects to the given port on loopback (a local inbound of the core). */
    @Implementation
    protected void checkConnection(int port) throws Exception {
        // Only checks that the service is still open; running is not required.
        core();
        try (Socket socket = new Socket()) {
            // A fixed connect timeout of three seconds to the loopback port.
            socket.connect(new InetSocketAddress("127.0.0.1", port), 3000);
        } catch (java.io.IOException e) {
            throw new Exception("dial 127.0.0.1:" + port + ": " + e.getMessage(), e);
        }
    }

    /** Stops the core: the monitor is closed and the tun is no longer read. */
    @Implementation
    protected void close() throws Exception {
        // Removing first makes a second close() a no-op, and later calls on this service fail in
        // core().
        Core core = cores.remove(realObject.refnum);
        if (core == null) {
            return;
        }
        boolean wasRunning = core.running;
        core.running = false;
        // Clearing tun while running is false lets the reader thread leave its loop after its next
        // read.
        core.tun = null;
        if (wasRunning) {
            core.platform.closeDefaultInterfaceMonitor(core);
        }
    }
}
