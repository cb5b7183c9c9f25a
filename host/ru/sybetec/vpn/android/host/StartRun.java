/*
 * Carries out the ";"-separated steps that Start puts into the start.steps property, inside one
 * Robolectric run at SDK 35 with native graphics, choosing the action by each step's first word.
 * After every step it drains the main looper, hands the services the app asked to start to
 * controllers, and prints a report. State lives across steps: the current activity and its
 * controller, every service controller built so far, and the last printed log count, tun apps and
 * clipboard, so those lines appear only on change. Clicking and typing act on the Compose
 * semantics trees that the screen text is read from.
 */
package ru.sybetec.vpn.android.host;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/** The run behind {@link Start}: one Robolectric "test" that carries out the steps it is given. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public final class StartRun {
    /**
     * Component names beginning with "." are completed with this package, broadcasts are addressed
     * to it, and started-service intents for any other package are skipped.
     */
    private static final String PACKAGE = "ru.sybetec.vpn.android";
    /**
     * Every service controller built, in creation order; a later start of the same class goes to
     * the existing controller, and report() and revoke() walk the whole list.
     */
    private final List<ServiceController<?>> services = new ArrayList<>();
    private Activity activity;
    private ActivityController<? extends Activity> controller;
    /**
     * Start ids handed to startCommand, incremented for each newly created service and each queued
     * start.
     */
    private int startIds;
    /**
     * How many AppLogger entries have been printed already, so each report prints only the new
     * ones.
     */
    private int logLines;
    /**
     * Last printed tun apps line; it is printed again only when the allowed or disallowed lists
     * change.
     */
    private String tunApps;
    /**
     * Last printed clipboard text; the clipboard step also sets it, so text the run puts there
     * itself is not echoed as if the app had copied it.
     */
    private String clipboard;
    /**
     * Open listen sockets by port, so unlisten can close the right one, which ends its accept
     * thread.
     */
    private final java.util.Map<Integer, java.net.ServerSocket> listeners = new java.util.HashMap<>();
    /**
     * The network that "network off" announced as lost; "network on" announces the same object, so
     * callbacks get back the Network they lost.
     */
    private android.net.Network network;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("application: " + app.getClass().getName());
        // The app's storage has this machine's free space (Robolectric's StatFs has none for a path it was not given).
        java.io.File storage = app.getCacheDir().getParentFile();
        // Usable bytes in 4096-byte blocks, capped at Integer.MAX_VALUE: 100 GiB free gives
        // 26,214,400 blocks, registered alike as the total, free and available count.
        int blocks = (int) Math.min(Integer.MAX_VALUE, storage.getUsableSpace() / 4096);
        org.robolectric.shadows.ShadowStatFs.registerStats(storage, blocks, blocks, blocks);
        // An unset property gives one empty step; blank steps split to a single empty word and are
        // skipped below.
        for (String step : System.getProperty("start.steps", "").split(";")) {
            String[] words = step.trim().split("\\s+");
            if (words[0].isEmpty()) {
                continue;
            }
            System.out.println("> " + step.trim());
            switch (words[0]) {
                case "activity": startActivity(app, words); break;
                case "service": startService(app, words); break;
                case "broadcast": broadcast(app, words[1]); break;
                case "tile": tile(app, words.length > 1 && words[1].equals("click")); break;
                case "unlock": unlock(app); break;
                case "lock": Shadows.shadowOf(app.getSystemService(android.os.UserManager.class)).setUserUnlocked(false); break;
                case "wait": waitFor(app, Long.parseLong(words[1])); break;
                case "prefs": prefs(app, words); break;
                case "listen": listen(Integer.parseInt(words[1])); break;
                // Closing the socket makes its accept() throw, which ends that port's accept
                // thread.
                case "unlisten": listeners.remove(Integer.parseInt(words[1])).close(); break;
                case "network": network(app, words[1].equals("on")); break;
                case "revoke": revoke(); break;
                case "consent": org.robolectric.shadows.ShadowVpnService.setPrepareResult(null); break;
                case "trusttunnel": trustTunnel(words); break;
                case "serve": serve(words); break;
                // substring(5) drops the word "click" and keeps the rest with its spaces, so a
                // label of several words can be clicked.
                case "click": click(step.trim().substring(5).trim()); break;
                case "type": type(words[1]); break;
                // Pauses and resumes the current activity so its onResume runs again; an activity
                // step must have come first.
                case "resume": controller.pause().resume(); break;
                case "package": installPackage(app, words); break;
                // Everything after "clipboard" (9 characters), spaces included, becomes the clip,
                // and the same text is stored so report() does not print it back.
                case "clipboard": app.getSystemService(android.content.ClipboardManager.class)
                        .setPrimaryClip(android.content.ClipData.newPlainText("", clipboard = step.trim().substring(9).trim())); break;
                case "grant": Shadows.shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true); break;
                default: throw new IllegalArgumentException("unknown step: " + words[0]);
            }
            // Idling first runs posted work, which may queue service starts; runStartedServices
            // delivers those before report() reads the results.
            idle();
            runStartedServices(app);
            report(app);
        }
    }

    private static Class<?> component(String name) throws ClassNotFoundException {
        // ".vpn.X" becomes the app's own class; a full class name is used as given.
        return Class.forName(name.startsWith(".") ? PACKAGE + name : name);
    }

    private static Intent intent(Context context, Class<?> type, String[] words) throws Exception {
        Intent intent = new Intent(context, type);
        // Index 0 is skipped, words without "=" are ignored, and so are keys other than action,
        // data and extra.*, so options such as screenshot= pass through unused. A value "@path" is
        // replaced by that file's UTF-8 text: extra.node=@/tmp/n.json puts the file's content into
        // the string extra "node".
        for (int i = 1; i < words.length; i++) {
            String[] pair = words[i].split("=", 2);
            if (pair.length < 2) {
                continue;
            }
            String value = pair[1].startsWith("@") ? new String(Files.readAllBytes(Paths.get(pair[1].substring(1))), "UTF-8") : pair[1];
            if (pair[0].equals("action")) {
                intent.setAction(value);
            } else if (pair[0].equals("data")) {
                intent.setData(Uri.parse(value));
            } else if (pair[0].startsWith("extra.")) {
                intent.putExtra(pair[0].substring(6), value);
            }
        }
        return intent;
    }

    private void startActivity(Application app, String[] words) throws Exception {
        // The activity step always opens MainActivity; its words only supply intent fields and
        // screenshot paths.
        Class<? extends Activity> type = component(".MainActivity").asSubclass(Activity.class);
        controller = Robolectric.buildActivity(type, intent(app, type, words));
        // setup() takes the activity through create, start and resume until it is visible, before
        // anything reads the screen.
        controller.setup();
        activity = controller.get();
        idle();
        for (String word : words) {
            if (word.startsWith("screenshot=")) {
                View root = activity.getWindow().getDecorView();
                // At least 1x1, because a decor view that has not been laid out has zero size and
                // createBitmap refuses zero.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                // The output path is whatever follows the 11 characters of "screenshot=".
                try (FileOutputStream out = new FileOutputStream(word.substring(11))) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("screenshot: " + word.substring(11));
            }
        }
    }

    private void startService(Application app, String[] words) throws Exception {
        Class<? extends Service> type = component(words[1]).asSubclass(Service.class);
        // Drops the step word so the class name sits at index 0, which intent() skips.
        String[] rest = java.util.Arrays.copyOfRange(words, 1, words.length);
        // A service already running gets the new start command, as on a device.
        for (ServiceController<?> running : services) {
            // Matched by exact class, so a subclass counts as a different service.
            if (running.get().getClass() == type) {
                running.withIntent(intent(app, type, rest)).startCommand(0, services.size() + 1);
                return;
            }
        }
        ServiceController<? extends Service> controller = Robolectric.buildService(type, intent(app, type, rest));
        // A new service is created and sent one start command before it is remembered.
        controller.create().startCommand(0, ++startIds);
        services.add(controller);
    }

    /**
     * Starts a TrustTunnel endpoint on loopback, makes a tt:// link for it (cert=broken: a DER value that is no
     * certificate; version=N), reads it with ProxyLinkParser and writes the node as VpnViewModel.connect sends it
     * into the file given (the `node` extra of a following service step).
     */
    private void trustTunnel(String[] words) throws Exception {
        TrustTunnelEndpoint endpoint = new TrustTunnelEndpoint("user", "secret");
        TrustTunnelEndpoint.Link link = endpoint.link();
        // cert=broken and version=N change the link before it is printed and parsed; other words,
        // such as the output path, are not used here.
        for (String word : words) {
            if (word.equals("cert=broken")) {
                link.bytes(8, new byte[]{0x30, 0x03, 0x02, 0x01, 0x01});
            } else if (word.startsWith("version=")) {
                link.number(0, Long.parseLong(word.substring(8)));
            }
        }
        System.out.println("endpoint: 127.0.0.1:" + endpoint.port() + ", link: " + link);
        // Looked up by name because the parser is app code; a null result means the link was
        // refused and no file is written.
        Object node = Class.forName("unnamed.ProxyLinkParser").getMethod("parse", String.class).invoke(null, link.toString());
        if (node == null) {
            System.out.println("link refused");
            return;
        }
        Object companion = Class.forName("unnamed.ProxyNode").getField("Companion").get(null);
        // The serializer comes from ProxyNode's Companion object; the unchecked cast lets Json
        // encode a node typed only as Object.
        Object serializer = companion.getClass().getMethod("serializer").invoke(companion);
        String json = kotlinx.serialization.json.Json.Default.encodeToString(
                (kotlinx.serialization.SerializationStrategy<Object>) serializer, node);
        // Written as UTF-8, which is how intent() reads @FILE values back.
        Files.write(Paths.get(words[1]), json.getBytes("UTF-8"));
        System.out.println("node: " + json);
    }

    private static void broadcast(Application app, String action) throws Exception {
        // Sent as the system sends it: the manifest's receiver gets it, with a PendingResult for goAsync().
        app.sendBroadcast(new Intent(action).setPackage(PACKAGE));
    }

    private void tile(Application app, boolean click) throws Exception {
        Class<? extends Service> type = component(".vpn.SybetecTileService").asSubclass(Service.class);
        // Built without an intent and only created; the tile is driven through its callbacks, not
        // through startCommand.
        ServiceController<? extends Service> controller = Robolectric.buildService(type).create();
        services.add(controller);
        android.service.quicksettings.TileService tile = (android.service.quicksettings.TileService) controller.get();
        // onStartListening runs before any click so the tile shows its state first, as when the
        // panel opens.
        tile.onStartListening();
        idle();
        if (click) {
            tile.onClick();
        }
    }

    /**
     * Runs the services the program asked for since the last step (startService / startForegroundService from a
     * receiver, a tile, a job), as the system would: a running one of that class gets the intent, else one is created.
     */
    private void runStartedServices(Application app) throws Exception {
        // Pops queued start intents until none are left, including starts queued by services
        // started earlier in this same loop.
        for (Intent next; (next = Shadows.shadowOf(app).getNextStartedService()) != null; ) {
            // Implicit intents and intents for other packages are dropped.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(PACKAGE)) {
                continue;
            }
            Class<? extends Service> type = Class.forName(next.getComponent().getClassName()).asSubclass(Service.class);
            ServiceController<?> target = null;
            // There is no break: if several controllers share the class, the last one added gets
            // the intent.
            for (ServiceController<?> running : services) {
                if (running.get().getClass() == type) {
                    target = running;
                }
            }
            if (target == null) {
                target = Robolectric.buildService(type, next).create();
                services.add(target);
            } else {
                // withIntent sets the intent that the next startCommand delivers.
                target.withIntent(next);
            }
            target.startCommand(0, ++startIds);
            System.out.println("started service: " + type.getSimpleName() + " " + next.getAction());
            // Idling after each start lets the service's posted work run, and any further starts
            // it queues are handled by this loop.
            idle();
        }
    }

    /** package NAME LABEL...: another app with the INTERNET permission is installed (one the per-app rules can name). */
    private static void installPackage(Application app, String[] words) {
        android.content.pm.PackageInfo info = new android.content.pm.PackageInfo();
        info.packageName = words[1];
        info.applicationInfo = new android.content.pm.ApplicationInfo();
        info.applicationInfo.packageName = words[1];
        // A stable uid from 10001 to 19000; floorMod keeps negative hashes in range. Example: a
        // hash of -7 gives floorMod 8993 and uid 18994. Two names can land on the same uid.
        info.applicationInfo.uid = 10_001 + Math.floorMod(words[1].hashCode(), 9000);
        // Every word after the package name, joined with spaces, becomes the label.
        info.applicationInfo.nonLocalizedLabel = String.join(" ", java.util.Arrays.copyOfRange(words, 2, words.length));
        info.requestedPermissions = new String[]{android.Manifest.permission.INTERNET};
        info.requestedPermissionsFlags = new int[]{android.content.pm.PackageInfo.REQUESTED_PERMISSION_GRANTED};
        Shadows.shadowOf(app.getPackageManager()).installPackage(info);
    }

    private static void unlock(Application app) {
        Shadows.shadowOf(app.getSystemService(android.os.UserManager.class)).setUserUnlocked(true);
        // The flag is set before the broadcast, so receivers that check the user manager already
        // see the user unlocked.
        app.sendBroadcast(new Intent(Intent.ACTION_USER_UNLOCKED));
    }

    private static void prefs(Application app, String[] words) throws java.io.IOException {
        // NAME@device: the device-protected storage, readable before the first unlock.
        Context storage = words[1].endsWith("@device") ? app.createDeviceProtectedStorageContext() : app;
        // The "@device" suffix is stripped to get the preferences file name.
        SharedPreferences.Editor editor = storage.getSharedPreferences(words[1].replace("@device", ""), Context.MODE_PRIVATE).edit();
        for (int i = 2; i < words.length; i++) {
            // Each word is KEY=VALUE split at the first "=", so a value may itself contain "=".
            String[] pair = words[i].split("=", 2);
            // KEY=@FILE: the string value is read from FILE (as for a service step's extras).
            if (pair[1].startsWith("@")) {
                pair[1] = new String(Files.readAllBytes(Paths.get(pair[1].substring(1))), "UTF-8");
            }
            // Only the exact texts true and false become booleans; anything else, numbers
            // included, is stored as a string, so port=1080 stores the string "1080".
            if (pair[1].equals("true") || pair[1].equals("false")) {
                editor.putBoolean(pair[0], Boolean.parseBoolean(pair[1]));
            } else {
                editor.putString(pair[0], pair[1]);
            }
        }
        // commit() writes synchronously, so the values are in place before the next step runs.
        editor.commit();
    }

    private static void idle() {
        // Runs only the main-looper tasks that are due now; delayed tasks wait for a wait step.
        ShadowLooper.idleMainLooper();
    }

    private void waitFor(Application app, long millis) throws Exception {
        // Bounded by wall-clock time: background threads run in real time while the main looper is
        // advanced in 20 ms slices.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            // The looper clock (SystemClock) moves on with the real time the background work sees.
            ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
            // A service the app starts meanwhile (auto-connect after boot, from a background thread) starts now.
            runStartedServices(app);
            // The pause gives background threads real time before the looper moves on again.
            Thread.sleep(20);
        }
    }

    /**
     * network off|on: the default network goes away or comes back, as the connectivity service tells it (the active
     * network and the registered callbacks' onLost / onAvailable).
     */
    private void network(Application app, boolean on) {
        android.net.ConnectivityManager manager = app.getSystemService(android.net.ConnectivityManager.class);
        org.robolectric.shadows.ShadowConnectivityManager shadow = Shadows.shadowOf(manager);
        // The active network is read when going off, or when none has been remembered yet; going
        // on reuses the one saved.
        if (!on || network == null) {
            network = manager.getActiveNetwork();
        }
        // The shadow's default-network flag changes before the callbacks run, so a callback that
        // queries connectivity sees the new state.
        shadow.setDefaultNetworkActive(on);
        // Iterates over a copy, so a callback that unregisters itself or another does not disturb
        // the loop.
        for (android.net.ConnectivityManager.NetworkCallback callback : new ArrayList<>(shadow.getNetworkCallbacks())) {
            if (on) {
                callback.onAvailable(network);
            } else {
                callback.onLost(network);
            }
        }
        System.out.println("network: " + (on ? "on" : "off"));
    }

    /** revoke: the system takes the VPN away (another VPN app started), so the running VpnService gets onRevoke(). */
    private void revoke() {
        // Each VpnService among the controllers gets onRevoke() directly; other services are
        // untouched.
        for (ServiceController<?> service : services) {
            if (service.get() instanceof android.net.VpnService) {
                ((android.net.VpnService) service.get()).onRevoke();
            }
        }
    }

    /**
     * An HTTPS server on 127.0.0.1:PORT serving PATH=FILE pairs (a subscription, geo files, an update); its
     * certificate (made by keytool) becomes the trust store of this run, so the app's clients accept it.
     */
    private static void serve(String[] words) throws Exception {
        // Only a unique path is wanted: the empty file is deleted so keytool creates the keystore
        // there, and the path is removed when the JVM exits.
        java.io.File store = java.io.File.createTempFile("serve", ".p12");
        store.delete();
        store.deleteOnExit();
        Process keytool = new ProcessBuilder(new java.io.File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "serve", "-keyalg", "EC", "-groupname", "secp256r1", "-dname", "CN=localhost",
                "-ext", "SAN=ip:127.0.0.1", "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "secret", "-keypass", "secret").redirectErrorStream(true).start();
        // A failing keytool aborts the step with its merged output as the message.
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException(new String(keytool.getInputStream().readAllBytes()));
        }
        // The same store becomes the JVM-wide trust store, so clients that use the default SSL
        // settings accept this server.
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "secret");
        java.security.KeyStore keys = java.security.KeyStore.getInstance("PKCS12");
        try (java.io.InputStream in = new java.io.FileInputStream(store)) {
            keys.load(in, "secret".toCharArray());
        }
        javax.net.ssl.KeyManagerFactory kmf = javax.net.ssl.KeyManagerFactory.getInstance(javax.net.ssl.KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, "secret".toCharArray());
        javax.net.ssl.SSLContext context = javax.net.ssl.SSLContext.getInstance("TLS");
        // Key managers from the store present the certificate; the trust managers and the random
        // source are left at their defaults.
        context.init(kmf.getKeyManagers(), null, null);
        com.sun.net.httpserver.HttpsServer server = com.sun.net.httpserver.HttpsServer.create(
                new java.net.InetSocketAddress("127.0.0.1", Integer.parseInt(words[1])), 0);
        server.setHttpsConfigurator(new com.sun.net.httpserver.HttpsConfigurator(context));
        // header.NAME=VALUE: a response header of every file this server serves.
        java.util.Map<String, String> headers = new java.util.HashMap<>();
        for (String word : words) {
            if (word.startsWith("header.")) {
                // The name lies between "header." (7 characters) and the first "=", and the value
                // is everything after it: header.ETag=abc adds the header ETag: abc.
                headers.put(word.substring(7, word.indexOf('=')), word.substring(word.indexOf('=') + 1));
            }
        }
        // Words from index 2 on are PATH=FILE pairs; index 0 is the step word and index 1 the
        // port.
        for (int i = 2; i < words.length; i++) {
            String[] pair = words[i].split("=", 2);
            if (pair[0].startsWith("header.")) {
                continue;
            }
            // Each file is read once, when the step runs; later changes to the file are not
            // served.
            byte[] body = Files.readAllBytes(Paths.get(pair[1]));
            // Contexts match by path prefix, so a request is handled by the longest registered
            // path it starts with.
            server.createContext(pair[0], exchange -> {
                System.out.println("served: " + exchange.getRequestURI());
                headers.forEach(exchange.getResponseHeaders()::add);
                // Status 200 with the body's exact length, then the body; closing the stream ends
                // the exchange.
                exchange.sendResponseHeaders(200, body.length);
                try (java.io.OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            });
        }
        server.start();
        System.out.println("serving: https://127.0.0.1:" + words[1]);
    }

    /** A TCP server on 127.0.0.1:PORT that takes connections and closes them (a server the VPN core can reach). */
    private void listen(int port) throws java.io.IOException {
        // Bound to loopback only, with a backlog of 50; a port already in use throws and the step
        // fails.
        java.net.ServerSocket server = new java.net.ServerSocket(port, 50, java.net.InetAddress.getLoopbackAddress());
        listeners.put(port, server);
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    // Each connection is accepted and closed at once; when unlisten closes the
                    // server socket, accept() throws and the thread returns.
                    server.accept().close();
                } catch (java.io.IOException e) {
                    return;
                }
            }
        }, "listen-" + port);
        // A daemon thread, so a listener left open does not keep the JVM alive.
        accept.setDaemon(true);
        accept.start();
        System.out.println("listening: 127.0.0.1:" + port);
    }

    private void report(Application app) {
        // Printed at every step, unlike the tun apps and clipboard lines below, which appear only
        // on change.
        System.out.println("status: " + status());
        for (String line : appLog()) {
            System.out.println("log: " + line);
        }
        String apps = "allowed " + ShadowVpnServiceBuilder.lastAllowed + ", disallowed " + ShadowVpnServiceBuilder.lastDisallowed;
        // Shown once an interface has been established, and again whenever the allowed or
        // disallowed lists differ from the last pair printed.
        if (ShadowVpnServiceBuilder.systemEnd != null && !apps.equals(tunApps)) {
            System.out.println("tun apps: " + apps);
            tunApps = apps;
        }
        android.content.ClipData clip = app.getSystemService(android.content.ClipboardManager.class).getPrimaryClip();
        // Only the first item's text counts; newlines are shown as " / " to keep the output on one
        // line.
        String copied = clip == null ? null : String.valueOf(clip.getItemAt(0).getText());
        if (copied != null && !copied.equals(clipboard)) {
            System.out.println("clipboard: " + copied.replace("\n", " / "));
            clipboard = copied;
        }
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Every posted notification is printed at each step, not only the new ones.
        for (Notification n : Shadows.shadowOf(manager).getAllNotifications()) {
            System.out.println("notification: " + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
        }
        for (ServiceController<?> service : services) {
            // A tile service has the tile's shadow (no foreground notification): what the tile shows is printed.
            if (service.get() instanceof android.service.quicksettings.TileService) {
                // A tile service has no foreground notification, so its tile state and subtitle
                // are printed instead; any state other than STATE_ACTIVE, unavailable included,
                // shows as inactive.
                android.service.quicksettings.Tile qs = ((android.service.quicksettings.TileService) service.get()).getQsTile();
                System.out.println("tile: " + (qs.getState() == android.service.quicksettings.Tile.STATE_ACTIVE ? "active" : "inactive")
                        + " | " + qs.getSubtitle());
                continue;
            }
            Notification n = Shadows.shadowOf(service.get()).getLastForegroundNotification();
            // A service's last foreground notification is shown only while the service is still in
            // the foreground.
            if (n != null && !Shadows.shadowOf(service.get()).isForegroundStopped()) {
                System.out.println("foreground " + service.get().getClass().getSimpleName() + ": "
                        + n.extras.getCharSequence(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT));
            }
        }
        // Takes one queued activity start per report, so several starts in one step come out one
        // step at a time.
        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        if (started != null) {
            System.out.println("started activity: " + started.getComponent() + " " + started.getAction() + " " + started.getData());
        }
        if (activity != null) {
            List<String> lines = new ArrayList<>();
            // Collects the whole window's text: plain TextViews and the Compose semantics trees.
            screenText(activity.getWindow().getDecorView(), lines);
            System.out.println("screen: " + String.join(" | ", lines));
        }
    }

    /** The app log lines (unnamed.AppLogger.entries) added since the last step, read by name as the status is. */
    private List<String> appLog() {
        try {
            Object flow = Class.forName("unnamed.AppLogger").getField("entries").get(null);
            // entries is a StateFlow holding a list; its current value is read through reflection.
            List<?> all = (List<?>) Class.forName("kotlinx.coroutines.flow.StateFlow").getMethod("getValue").invoke(flow);
            List<String> added = new ArrayList<>();
            // Starts from the smaller of the printed count and the list size, so a list that got
            // shorter prints nothing and the count follows the new size: with 5 printed and 3
            // held, no lines are printed and logLines becomes 3.
            for (int i = Math.min(logLines, all.size()); i < all.size(); i++) {
                added.add(String.valueOf(all.get(i)));
            }
            logLines = all.size();
            return added;
        } catch (ReflectiveOperationException | RuntimeException e) {
            // If the logger class is absent or shaped differently, the report simply has no log
            // lines.
            return new ArrayList<>();
        }
    }

    /** The VPN status the service publishes, read by name so the start builds before the service does. */
    private static String status() {
        try {
            // The holder's static status field holds a flow whose getValue gives the current
            // status; any failed lookup reports "(none)".
            Class<?> holder = Class.forName("unnamed.VpnStatusHolder");
            Field field = holder.getField("status");
            Object flow = field.get(null);
            Object value = flow.getClass().getMethod("getValue").invoke(flow);
            return String.valueOf(value);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return "(none)";
        }
    }

    private static void screenText(View view, List<String> lines) {
        // A Compose root contributes its semantics text and, as a view group, still has its child
        // views walked.
        if (view instanceof ViewRootForTest) {
            semanticsText(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), lines);
        } else if (view instanceof TextView) {
            lines.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                screenText(((ViewGroup) view).getChildAt(i), lines);
            }
        }
    }

    /** The semantics nodes of the activity's Compose views, in screen order. */
    private List<SemanticsNode> nodes() {
        List<SemanticsNode> out = new ArrayList<>();
        List<View> views = new ArrayList<>();
        // Views are walked breadth-first, with the growing list serving as the queue; each Compose
        // root's nodes are then collected depth-first.
        views.add(activity.getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof ViewRootForTest) {
                collect(((ViewRootForTest) view).getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
            }
            for (int c = 0; view instanceof ViewGroup && c < ((ViewGroup) view).getChildCount(); c++) {
                views.add(((ViewGroup) view).getChildAt(c));
            }
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        // Pre-order: a node comes before its children, so outer elements are found before the ones
        // inside them.
        out.add(node);
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }

    /** Clicks the first element showing TEXT (or the clickable element around or beside it), as a user's tap does. */
    private void click(String text) {
        for (SemanticsNode node : nodes()) {
            // Matching is exact and case-sensitive against each text a node shows; the first match
            // in screen order wins.
            if (!node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
                continue;
            }
            for (AnnotatedString shown : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                if (!shown.getText().equals(text)) {
                    continue;
                }
                // The element itself or around it, else a control beside it (a switch in the same row)
                for (SemanticsNode around = node; around != null; around = around.getParent()) {
                    List<SemanticsNode> row = new ArrayList<>();
                    collect(around, row);
                    for (SemanticsNode target : row) {
                        if (target.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
                            // Invokes the element's click action directly, as a tap on it would.
                            target.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when no shown text matches, or when no match has a clickable element around
        // it.
        throw new IllegalArgumentException("nothing to click: " + text);
    }

    /** N=TEXT: types TEXT (\n: a new line) into the N-th text field of the screen (the screen shows them as [N: ...]). */
    private void type(String word) {
        // The number before "=" is the field's index, counted from 1; for 2=a\nb the second field
        // gets a and b on two lines, since the literal \n is turned into a newline.
        int index = Integer.parseInt(word.substring(0, word.indexOf('=')));
        String text = word.substring(word.indexOf('=') + 1).replace("\\n", "\n");
        int seen = 0;
        for (SemanticsNode node : nodes()) {
            // Only nodes with a SetText action count toward the index, in the order nodes() yields
            // them.
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText()) && ++seen == index) {
                node.getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction()
                        .invoke(new AnnotatedString(text, new ArrayList<>(), new ArrayList<>()));
                return;
            }
        }
        throw new IllegalArgumentException("no text field " + index);
    }

    private static void semanticsText(SemanticsNode node, List<String> lines) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) {
            // The field's current text, or null when the node exposes none, which prints as
            // "null".
            Object field = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
            // The field number is one more than the lines already in the form [N: ...], so after
            // two fields the next shows as [3: ...]; newlines are printed as \n to keep each field
            // on one line.
            lines.add("[" + (lines.stream().filter(line -> line.matches("(?s)\\[\\d+: .*\\]")).count() + 1) + ": "
                    + String.valueOf(field).replace("\n", "\\n") + "]");
        }
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString text : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                lines.add(text.getText());
            }
        }
        // A switch, a check box or a choice shows its state as [on] / [off] (a row: before its text; a control: after).
        Object state = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getToggleableState(), () -> null);
        Object selected = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getSelected(), () -> null);
        if (state != null || selected != null) {
            // A state of On, or selected true, prints [on]; Off, Indeterminate or selected false
            // print [off].
            lines.add(state == androidx.compose.ui.state.ToggleableState.On || Boolean.TRUE.equals(selected) ? "[on]" : "[off]");
        }
        // Recursing in child order keeps the lines in tree order.
        for (SemanticsNode child : node.getChildren()) {
            semanticsText(child, lines);
        }
    }
}
