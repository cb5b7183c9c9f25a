/*
 * Tests the update download against a plain HTTP server on loopback. The server serves 300,000
 * seeded random bytes as the APK and can drop the connection, honour a Range header or ignore it.
 * Each download runs through runBlocking and records every progress value. The server records
 * every Range header it receives, so each test can check exactly what was requested. The cases
 * cover resuming from a .part file and installing the result, a wrong checksum, a server that
 * ignores Range, a .part file as long as the whole file, and too little free space.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/** Update download and install against an update server on loopback. */
@RunWith(RobolectricTestRunner.class)
public class UpdateDownloadTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Filled from a Random seeded with 19 in setUp, so each run serves the same bytes and their
     * checksum stays the same.
     */
    private final byte[] apk = new byte[300_000];
    /**
     * Range header of each request in order, with the text "null" for a request that had none.
     */
    private final List<String> ranges = new ArrayList<>();
    private final List<Float> progress = new ArrayList<>();
    private HttpServer server;
    /** How the server answers: "break" (sends a third, then drops the connection), "range" (honours Range), "whole". */
    private String mode = "range";
    private UpdateChecker checker;

    @Before
    public void setUp() throws Exception {
        new Random(19).nextBytes(apk);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/app.apk", this::serve);
        server.start();
        checker = new UpdateChecker(app);
        // 100,000 free blocks of 4 KiB, about 410 MB, are far more than the download and any
        // reserve need; only the last test lowers this.
        ShadowStatFs.registerStats(checker.getDownloadDir(), 100_000, 100_000, 100_000);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws java.io.IOException {
        String range = exchange.getRequestHeaders().getFirst("Range");
        ranges.add(String.valueOf(range));
        OutputStream body = exchange.getResponseBody();
        if (mode.equals("break")) {
            // Announces the full length but writes only 100,000 bytes and then throws, so the
            // exchange ends and the client sees the body stop early.
            exchange.sendResponseHeaders(200, apk.length);
            body.write(apk, 0, apk.length / 3);
            body.flush();
            throw new IllegalStateException("connection dropped");
        }
        // A Range header looks like "bytes=N-", and dropping every non-digit leaves N; for
        // example, "bytes=100000-" gives 100000. In "whole" mode, or when there is no header, the
        // body starts at 0.
        int from = mode.equals("range") && range != null ? Integer.parseInt(range.replaceAll("\\D", "")) : 0;
        if (from >= apk.length) {
            // A range that starts past the last byte cannot be satisfied.
            exchange.sendResponseHeaders(416, -1);
            exchange.close();
            return;
        }
        // A resumed request gets 206 with the rest of the file from the offset; any other request
        // gets 200 with the whole file.
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, apk.length - from);
        body.write(apk, from, apk.length - from);
        exchange.close();
    }

    private UpdateInfo info(String checksum) {
        // An offer of version 2 at this server, with the true size of the bytes served.
        return new UpdateInfo(2, "http://127.0.0.1:" + server.getAddress().getPort() + "/app.apk", apk.length, checksum);
    }

    private static String sha256(byte[] data) throws Exception {
        // Signum 1 keeps the digest positive and %064x pads leading zeros, so the result is always
        // 64 lowercase hex digits.
        return String.format("%064x", new BigInteger(1, MessageDigest.getInstance("SHA-256").digest(data)));
    }

    private Object download(UpdateInfo info) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                new UpdateDownloader(checker, info, (ProgressListener) progress::add, null, (byte) 0));
    }

    private File partFile(UpdateInfo info) {
        // The unfinished download sits next to the target file, with .part appended to its name.
        return new File(checker.getDownloadDir(), checker.getTargetFile(info).getName() + ".part");
    }

    @Test
    public void aBrokenDownloadResumesIsVerifiedAndHandedToTheInstaller() throws Exception {
        UpdateInfo info = info(sha256(apk));
        mode = "break";
        try {
            download(info);
            fail("the download broke off");
        } catch (Exception expected) {
        }
        // Exactly a third was kept (300,000 / 3 = 100,000 bytes), and an unfinished file is not
        // offered as downloaded.
        long kept = partFile(info).length();
        assertEquals(apk.length / 3, kept);
        assertNull(checker.findDownloadedFile(info));

        mode = "range";
        File file = (File) download(info);
        // The first request had no Range, and the second asks from byte 100,000 on, so the kept
        // part was reused rather than fetched again.
        assertEquals(Arrays.asList("null", "bytes=" + kept + "-"), ranges);
        assertArrayEquals(apk, java.nio.file.Files.readAllBytes(file.toPath()));
        assertFalse(partFile(info).exists());
        // The last progress value is exactly 1, meaning the whole file arrived.
        assertEquals(1f, progress.get(progress.size() - 1), 0f);

        // Installs from unknown sources are not allowed yet: the user is asked; once allowed, the
        // downloaded file is found again and handed over.
        try {
            checker.install(file);
            fail("install without the permission");
        } catch (InstallPermissionException expected) {
        }
        // Once the package manager allows install requests, install finds the file again and
        // starts an activity for it.
        shadowOf(app.getPackageManager()).setCanRequestPackageInstalls(true);
        checker.install(checker.findDownloadedFile(info));
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        // The file is shared through a content URI named after versionCode 2, and the read grant
        // flag lets the installer open that URI.
        assertEquals("content://ru.sybetec.vpn.android.updates/cache/updates/update-2.apk", intent.getData().toString());
        assertTrue((intent.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // The provider behind the URI answers a query with the file's display name and its size in
        // bytes.
        try (Cursor shared = app.getContentResolver().query(intent.getData(), null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals("update-2.apk", shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(apk.length, shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void aFileWithTheWrongChecksumIsRefusedAndRemoved() throws Exception {
        // The checksum of a single byte cannot match the served bytes, so the finished download
        // must be refused, and both the .part file and the target file removed.
        UpdateInfo info = info(sha256(new byte[]{1}));
        try {
            download(info);
            fail("a file with the wrong checksum");
        } catch (IllegalStateException expected) {
            assertEquals("Файл обновления повреждён", expected.getMessage());
        }
        assertFalse(partFile(info).exists());
        assertFalse(checker.getTargetFile(info).exists());
    }

    @Test
    public void aServerIgnoringTheRangeSendsTheWholeFileAgain() throws Exception {
        UpdateInfo info = info(null);
        // 1000 zero bytes already in the .part file make the downloader ask for bytes=1000-
        // instead of the whole file.
        java.nio.file.Files.write(partFile(info).toPath(), new byte[1000]);
        mode = "whole";
        // The server answers 200 with the whole file, and the result equals the APK, so the stale
        // 1000 bytes were not kept in front of it.
        File file = (File) download(info);
        assertEquals(Arrays.asList("bytes=1000-"), ranges);
        assertArrayEquals(apk, java.nio.file.Files.readAllBytes(file.toPath()));
    }

    @Test
    public void aPartFileThatAlreadyHoldsEveryByteIsFetchedAgainFromTheStart() throws Exception {
        UpdateInfo info = info(sha256(apk));
        // A .part file as long as the whole file gets no Range at all: the download starts over,
        // and then the checksum of the real bytes is met.
        java.nio.file.Files.write(partFile(info).toPath(), new byte[apk.length]);
        File file = (File) download(info);
        assertEquals(Arrays.asList("null"), ranges);
        assertArrayEquals(apk, java.nio.file.Files.readAllBytes(file.toPath()));
    }

    @Test
    public void withoutRoomForTheRestAndTheReserveNothingIsRequested() throws Exception {
        // 64 MiB reserve: 16,400 free blocks of 4 KiB are just short of it plus the 300,000 bytes.
        ShadowStatFs.registerStats(checker.getDownloadDir(), 100_000, 16_400, 16_400);
        // 16,400 × 4,096 = 67,174,400 bytes free, against 67,108,864 + 300,000 = 67,408,864
        // needed, so the download is refused.
        try {
            download(info(null));
            fail("no room");
        } catch (IllegalStateException expected) {
            // 0,3 is the 300,000 bytes still needed, shown in MB with one decimal, so the reserve
            // is not part of the number shown.
            assertEquals("Недостаточно места для обновления: нужно 0,3 МБ", expected.getMessage());
        }
        // The empty list shows that the space check fails before any request reaches the server.
        assertTrue(ranges.isEmpty());
    }
}
