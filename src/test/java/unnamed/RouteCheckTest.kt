/*
 * Checks how routing lists become rules and which outbound a host would take. route walks the
 * rules that RoutingConfig.build emits and asks DomainRules about each domain entry. It returns
 * the tag of the first rule with a sure or unsure match, or else the catch-all rule's tag with No.
 * Geosite entries resolve only once geo files have been downloaded, and DomainRules.geoFiles is
 * cleared after each test so one test's files do not decide another test's routes.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import okio.FileSystem
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File

class RouteCheckTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @After
    fun forget() {
        DomainRules.geoFiles = null
    }

    /**
     * Only the mode and lists vary between tests; the other fields are fixed, and the list block,
     * direct, proxy matches the rule order the tests expect.
     */
    private fun policy(mode: RoutingMode, direct: List<String>, proxy: List<String>, block: List<String>, directIps: List<String> = emptyList()) =
        RoutingPolicy(mode, direct, directIps, proxy, emptyList<String>(), block, emptyList<String>(),
            "IPIfNonMatch", "https://cloudflare-dns.com/dns-query", "9.9.9.9", listOf("block", "direct", "proxy"), false)

    /** VpnViewModel.resolveDomainRoute's walk: the first rule with a sure domain match decides, else the catch-all. */
    private fun route(policy: RoutingPolicy, host: String): Pair<String, DomainMatch> {
        for (element in RoutingConfig.build(policy)["rules"]!!.jsonArray) {
            val rule = element.jsonObject
            val domains = rule["domain"]?.jsonArray?.map { it.jsonPrimitive.content } ?: emptyList()
            val matches = domains.map { DomainRules.match(it, host) }
            val tag = rule["outboundTag"]!!.jsonPrimitive.content
            // An unsure match decides too, so no later rule can take a host that an earlier rule
            // might hold.
            if (DomainMatch.Yes in matches) return tag to DomainMatch.Yes
            if (DomainMatch.Unknown in matches) return tag to DomainMatch.Unknown
            // A rule with the catch-all IP list ends the walk with No.
            if (rule["ip"]?.jsonArray?.map { it.jsonPrimitive.content } == RoutingConfig.CATCH_ALL_IPS) return tag to DomainMatch.No
        }
        // Reached only when build emits no catch-all rule.
        error("no catch-all rule")
    }

    /** Domains on each list take that list's route, in rule order; the rest follow the mode. */
    @Test
    fun listsDecideTheRoute() {
        val rules = policy(RoutingMode.RussiaDirect, listOf("domain:ru", "keyword:bank"), listOf("full:example.org", "tube"),
            listOf("domain:ads.example", "regexp:^track[0-9]+\\."))
        // The block rule comes first but does not match, and then domain:ru matches the subdomain
        // mail.ru.
        assertEquals("direct" to DomainMatch.Yes, route(rules, "mail.ru"))
        assertEquals("proxy" to DomainMatch.Yes, route(rules, "example.org"))
        // The plain entry "tube" matches as a substring of youtube.com.
        assertEquals("proxy" to DomainMatch.Yes, route(rules, "youtube.com"))
        assertEquals("block" to DomainMatch.Yes, route(rules, "x.ads.example"))
        // track42.ru is also under domain:ru, but the block rule comes earlier, so block wins.
        assertEquals("block" to DomainMatch.Yes, route(rules, "track42.ru"))
        assertEquals("proxy" to DomainMatch.No, route(rules, "www.example.org"))
        val manual = policy(RoutingMode.Manual, emptyList(), listOf("domain:example.org"), emptyList())
        // In Manual mode a host that is on no list goes direct.
        assertEquals("direct" to DomainMatch.No, route(manual, "example.com"))
        assertEquals("proxy" to DomainMatch.Yes, route(manual, "a.example.org"))
        assertEquals("IPIfNonMatch", RoutingConfig.build(manual)["domainStrategy"]!!.jsonPrimitive.content)
        // One rule per list in rule order (IP lists under "ip"), then the catch-all.
        val withIps = policy(RoutingMode.All, listOf("domain:ru"), emptyList(), listOf("domain:ads.example"), listOf("10.0.0.0/8"))
        // Each rule holds type, outboundTag and one matcher key; removing the first two leaves
        // either domain or ip.
        assertEquals(listOf("block:domain", "direct:domain", "direct:ip", "proxy:ip"), RoutingConfig.build(withIps)["rules"]!!.jsonArray
            .map { it.jsonObject }.map { it["outboundTag"]!!.jsonPrimitive.content + ":" + (it.keys - "type" - "outboundTag").single() })
        // The routing screen maps the verdict by ordinal.
        assertEquals(listOf("Proxy", "Direct", "Block", "Uncertain", "Invalid"), RouteAction.entries.map { it.name })
    }

    /** A geosite tag is undecided until the geo files of the selected source are there, then its category decides. */
    @Test
    fun geositeTagOnceFilesAreThere() = runBlocking {
        // Before any geo files exist, the direct geosite entry is already unsure, so it decides
        // direct with Unknown even though the host belongs to the proxy entry.
        val rules = policy(RoutingMode.All, listOf("geosite:category-ru"), listOf("geosite:google"), emptyList())
        assertEquals(listOf("geosite:category-ru", "geosite:google"), PolicyTags.all(rules))
        assertEquals("direct" to DomainMatch.Unknown, route(rules, "mail.google.com"))
        // Two category lists are joined into one file; the upper-case names still match the
        // lower-case tags.
        GeoTestServer().use { server ->
            server.routes["/geosite.dat"] = 200 to GeoTestServer.geosite("GOOGLE", 2 to "google.com", 3 to "g.co") +
                GeoTestServer.geosite("CATEGORY-RU", 2 to "yandex.ru")
            val updater = GeoFileUpdater(server.client, FileSystem.SYSTEM, File(tmp.root, "files/geo").path)
            val site = server.url("/geosite.dat")
            // The needed kinds come from the tag prefixes, here only geosite, so the empty geoip
            // URL is never used.
            updater.configure("", site, PolicyTags.all(rules).map { it.substringBefore(':') }.toSet())
            // Configuring alone changes nothing; the category decides only after the download.
            assertEquals("direct" to DomainMatch.Unknown, route(rules, "mail.google.com"))
            assertTrue(updater.downloadAll("", site).isSuccess)
        }
        assertEquals("proxy" to DomainMatch.Yes, route(rules, "mail.google.com"))
        assertEquals("proxy" to DomainMatch.Yes, route(rules, "g.co"))
        assertEquals("direct" to DomainMatch.Yes, route(rules, "music.yandex.ru"))
        // g.co is a Full (type 3) entry and matches only exactly, while google.com is a Domain
        // (type 2) entry that also covers subdomains.
        assertEquals("proxy" to DomainMatch.No, route(rules, "www.g.co"))
        // The @ads suffix filters the category by attribute; the served entries carry none, so the
        // answer is No.
        assertEquals(DomainMatch.No, DomainRules.match("geosite:google@ads", "google.com"))
        // A missing category or an ext: file gives Unknown rather than No.
        assertEquals(DomainMatch.Unknown, DomainRules.match("geosite:missing", "google.com"))
        assertEquals(DomainMatch.Unknown, DomainRules.match("ext:custom.dat:x", "google.com"))
    }
}
