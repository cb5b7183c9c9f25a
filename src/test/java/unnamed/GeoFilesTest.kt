/*
 * Runs GeoFileUpdater against the local HTTPS test server and a temporary files/geo folder,
 * checking downloads, the stamp file and readiness. Each test sets server routes, then configure
 * picks the source URLs and the needed file kinds, and downloadAll fetches them. The stamp is read
 * in entries: a hash of the sources, a time in milliseconds, then the needed kinds joined by
 * commas. Readiness needs that stamp to match the current configuration and the files to be
 * present and valid.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import okio.FileSystem
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class GeoFilesTest {
    @get:Rule
    val tmp = TemporaryFolder()
    private val server by lazy { GeoTestServer() }
    /**
     * Lazy because the rule's root folder exists only once the test is running.
     */
    private val geoDir by lazy { File(tmp.root, "files/geo") }
    private val updater by lazy { GeoFileUpdater(server.client, FileSystem.SYSTEM, geoDir.path) }
    private val geoip = GeoTestServer.geoip("ru")
    private val geosite = GeoTestServer.geosite("google", 2 to "google.com")

    @After
    fun stop() = server.close()

    /** VpnViewModel.applyRouting's rule: download unless the files are ready and at most a week old. */
    @Suppress("UNCHECKED_CAST")
    private fun dueForDownload() = updater.sourceKey != null && !(updater.isReady() &&
        (updater.clock as () -> Number)().toLong() - (updater.stampLines().getOrNull(1)?.toLongOrNull() ?: 0L) <= 604800000L)

    /** Download into files/geo, the stamp makes them ready for a week, a failed download keeps the old files. */
    @Test
    fun downloadsStampsAndKeepsOldFilesOnFailure() = runBlocking {
        server.routes["/geoip.dat"] = 200 to geoip
        server.routes["/geosite.dat"] = 200 to geosite
        val ip = server.url("/geoip.dat")
        val site = server.url("/geosite.dat")
        // Both kinds are needed and nothing is downloaded yet, so a download is due.
        updater.configure(ip, site, setOf("geoip", "geosite"))
        assertTrue(dueForDownload())

        assertTrue(updater.downloadAll(ip, site).isSuccess)
        assertArrayEquals(geoip, File(geoDir, "geoip.dat").readBytes())
        assertArrayEquals(geosite, File(geoDir, "geosite.dat").readBytes())
        assertTrue(updater.isReady())
        val stamp = updater.stampLines()
        // The first stamp entry is the hash of both URLs and the third lists the needed kinds.
        assertEquals(listOf(GeoFileUpdater.computeHash(ip, site), "geoip,geosite"), listOf(stamp[0], stamp[2]))
        assertFalse(dueForDownload())

        // In this second download, geosite fails while geoip would succeed with changed bytes.
        // Neither file is replaced, and no extra files are left in the folder afterwards.
        server.routes["/geosite.dat"] = 500 to ByteArray(0)
        server.routes["/geoip.dat"] = 200 to geoip + byteArrayOf(1, 2, 3)
        assertTrue(updater.downloadAll(ip, site).isFailure)
        assertArrayEquals(geoip, File(geoDir, "geoip.dat").readBytes())
        assertArrayEquals(geosite, File(geoDir, "geosite.dat").readBytes())
        assertEquals(listOf("geoip.dat", "geosite.dat", "sources.sha256"), geoDir.list()!!.sorted())
        assertTrue(updater.isReady())
        // Setting the time entry to 0 puts the stamp more than a week (604800000 ms) in the past,
        // so a download is due again while the files still count as ready.
        File(geoDir, "sources.sha256").writeText(listOf(stamp[0], "0", stamp[2]).joinToString("\n"))
        assertTrue(dueForDownload())
    }

    /** Readiness needs the same sources, every needed file and a stamp naming them; only needed files are fetched. */
    @Test
    fun stampRules() = runBlocking {
        server.routes["/geoip.dat"] = 200 to geoip
        server.routes["/geosite.dat"] = 200 to geosite
        val ip = server.url("/geoip.dat")
        val site = server.url("/geosite.dat")
        // Without a geosite URL no source key is formed, and nothing counts as ready.
        updater.configure(ip, null, setOf("geoip", "geosite"))
        assertNull(updater.sourceKey)
        assertFalse(updater.isReady())

        updater.configure(ip, site, setOf("geoip"))
        assertTrue(updater.downloadAll(ip, site).isSuccess)
        // Only geoip was needed, so geosite was never requested.
        assertEquals(0, server.hits("/geosite.dat"))
        assertEquals("geoip", updater.stampLines()[2])
        assertTrue(updater.isReady())
        // Adding a needed kind, or changing a source URL below, makes the existing stamp stop
        // matching.
        updater.configure(ip, site, setOf("geoip", "geosite"))
        assertFalse(updater.isReady())
        updater.configure(ip, server.url("/other.dat"), setOf("geoip"))
        assertFalse(updater.isReady())

        // Cutting geoip to 8 bytes makes it not ready even though the stamp matches, which fits
        // the rule that a body needs more than 8 bytes.
        File(geoDir, "geoip.dat").writeBytes(geoip.copyOf(8))
        updater.configure(ip, site, setOf("geoip"))
        assertFalse(updater.isReady())
    }

    /** Only HTTPS links, only bodies that look like a geo file (0x0A first, more than 8 bytes). */
    @Test
    fun rejectsPlainLinksAndForeignBodies() = runBlocking {
        updater.configure("http://127.0.0.1/geoip.dat", "", setOf("geoip"))
        assertTrue(updater.downloadAll("http://127.0.0.1/geoip.dat", "").exceptionOrNull() is IllegalArgumentException)
        server.routes["/geoip.dat"] = 200 to "<html>not a geo file</html>".toByteArray()
        val ip = server.url("/geoip.dat")
        updater.configure(ip, "", setOf("geoip"))
        assertEquals("Ответ не является гео-файлом", updater.downloadAll(ip, "").exceptionOrNull()?.message)
        // It starts with 0x0A but has only 3 bytes, so it is refused and no file is written.
        server.routes["/geoip.dat"] = 200 to byteArrayOf(10, 1, 2)
        assertTrue(updater.downloadAll(ip, "").isFailure)
        assertFalse(File(geoDir, "geoip.dat").exists())
    }
}
