/*
 * Tests the update check end to end over real TLS. setUp makes a throwaway certificate, serves
 * update.json from an HttpsServer on a free loopback port, installs a matching default socket
 * factory and points the checker at that server through a system property. The handler records
 * each query string and answers with whatever status and body the fields hold, so each test sets
 * those before calling check. The first test covers a newer and an equal version and what is kept
 * in preferences. The second feeds answers the checker must refuse, plus an http address it must
 * not ask.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.SharedPreferences;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/** The update check (SuspendTaskContinuation tag 0) against an https update server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Query string of each request the server received, in order; the last test counts the entries
     * to show that the http address was never asked.
     */
    private final List<String> queries = new ArrayList<>();
    private final SSLSocketFactory defaultFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
    private HttpsServer server;
    /**
     * Status and body of the next answer, set by each test before check; the status stays as last
     * set until changed.
     */
    private int status = 200;
    private String answer;

    @Before
    public void setUp() throws Exception {
        // A certificate for 127.0.0.1 made for this run, trusted by the app's connections.
        File dir = Files.createTempDirectory("update-tls").toFile();
        File store = new File(dir, "server.p12");
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "server", "-keyalg", "EC", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-validity", "2", "-storetype", "PKCS12", "-keystore", store.getPath(), "-storepass", "secret")
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        assertEquals(0, keytool.waitFor());
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream input = new FileInputStream(store)) {
            keys.load(input, "secret".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "secret".toCharArray());
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // The same key store serves as trust material, so connections made with this context trust
        // this one self-signed certificate and nothing else.
        trustManagers.init(keys);
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        // This replaces the JVM-wide default factory for HttpsURLConnection; tearDown puts back
        // the one saved in defaultFactory, so later tests are not left trusting only this
        // certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());

        // Port 0 lets the system pick a free port, which is read back below for the URL; a backlog
        // of 0 means the system default.
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        server.createContext("/releases/android/update.json", exchange -> {
            // getQuery gives the decoded query string, or null when the request URL has none.
            queries.add(exchange.getRequestURI().getQuery());
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // The checker is pointed at this server through this property; the queries recorded in the
        // tests show that its requests arrive here.
        System.setProperty("sybetec.update.url",
                "https://127.0.0.1:" + server.getAddress().getPort() + "/releases/android/update.json");
    }

    @After
    public void tearDown() {
        System.clearProperty("sybetec.update.url");
        HttpsURLConnection.setDefaultSSLSocketFactory(defaultFactory);
        // Stops at once, without waiting for open exchanges to finish.
        server.stop(0);
    }

    /**
     * Runs the suspending check to completion on the test thread with runBlocking and passes on
     * what it gives: an UpdateInfo, null, or a thrown exception.
     */
    private Object check(UpdateChecker checker) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new SuspendTaskContinuation(checker, null, (byte) 0));
    }

    /**
     * Builds an update.json body with one offer. The checksum is pasted in as raw JSON, so callers
     * pass a quoted string or null.
     */
    private static String offer(long versionCode, long sizeBytes, String checksum) {
        return "{\"info\":{\"versionCode\":" + versionCode + ",\"url\":\"https://127.0.0.1/app.apk\",\"sizeBytes\":"
                + sizeBytes + ",\"checksum\":" + checksum + "}}";
    }

    @Test
    public void aNewerVersionIsFoundAndAnEqualOneIsNot() throws Exception {
        UpdateChecker checker = new UpdateChecker(app);
        SharedPreferences prefs = (SharedPreferences) checker.prefs;
        // This gives 64 hex digits, the length of a SHA-256 checksum written in hex, which the
        // checker accepts here.
        answer = offer(2, 1000, "\"" + "ab".repeat(32) + "\"");
        UpdateInfo found = (UpdateInfo) check(checker);
        assertEquals(2, found.versionCode);
        // The request carries versionCode=1, the version the app reports under Robolectric, so an
        // offer of 2 counts as newer and an offer of 1 does not.
        assertEquals("platform=android&versionCode=1", queries.get(0));
        assertTrue(prefs.getLong("lastCheck", 0) > 0);
        assertTrue(prefs.getString("update", "").contains("\"versionCode\":2"));

        // Clearing first makes the next asserts see only what the second check writes: lastCheck
        // is set again, and no update is stored for an offer equal to the running version.
        prefs.edit().clear().commit();
        answer = offer(1, 1000, "null");
        assertNull(check(checker));
        assertTrue(prefs.getLong("lastCheck", 0) > 0);
        assertNull(prefs.getString("update", null));
        // An answer with no offer at all also gives null.
        answer = "{\"info\":null}";
        assertNull(check(checker));
    }

    @Test
    public void refusesAnswersThatFailItsChecks() throws Exception {
        UpdateChecker checker = new UpdateChecker(app);
        // Each row holds the status to answer with, the body, and the exact message expected in
        // the exception; that message is also the fail text if nothing is thrown.
        String[][] cases = {
                {"404", "{}", "Сервер обновлений ответил 404"},
                {"200", "{\"info\":null," + " ".repeat(65536) + "}", "Ответ сервера обновлений слишком большой"},
                {"200", offer(2, 0, "null"), "Сервер обновлений прислал неверный размер"},
                {"200", offer(2, 314572801, "null"), "Сервер обновлений прислал неверный размер"},
                {"200", offer(2, 1000, "\"not-a-sha256\""), "Сервер обновлений прислал неверную сумму"},
        };
        for (String[] bad : cases) {
            status = Integer.parseInt(bad[0]);
            answer = bad[1];
            try {
                check(checker);
                fail(bad[2]);
            } catch (IllegalArgumentException | IllegalStateException expected) {
                // The checker's own message is used as the assertion text, so a mismatch shows
                // what was actually said.
                assertEquals(expected.getMessage(), bad[2], expected.getMessage());
            }
        }
        // Only an https address is asked at all.
        System.setProperty("sybetec.update.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/releases/android/update.json");
        // check gives null instead of throwing, and the server's count stays at the five refused
        // cases.
        assertNull(check(checker));
        assertEquals(cases.length, queries.size());
    }
}
