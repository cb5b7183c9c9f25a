/*
 * Reads one entry out of a protobuf geo list by hand and turns it into a sing-box rule set JSON
 * string. toJson splits the rule id into list kind, code and optional attribute, then scans the
 * top-level entries with fields to find the one whose field 1 equals the code, ignoring case. It
 * hands that entry's byte range to ipRule or siteRule. fields is the only decoder: each nested
 * message is parsed again from the same array by start and end offsets.
 */
package unnamed

import java.net.InetAddress
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray

/**
 * One geo rule (`geoip:<code>` or `geosite:<code>[@attribute]`) taken out of a V2Ray geoip.dat / geosite.dat
 * (protobuf GeoIPList / GeoSiteList) as a sing-box rule set in source form: {"version":2,"rules":[{...}]}.
 */
object GeoRuleSets {
    @JvmStatic
    fun toJson(ruleId: String, data: ByteArray): String {
        val geoip = ruleId.startsWith("geoip:")
        // For example "geosite:cn@ads" gives "cn" and "geoip:ru" gives "ru".
        val code = ruleId.substringAfter(':').substringBefore('@')
        // Attributes count only for geosite rules: "geosite:cn@ads" gives "ads", while a geoip id
        // containing '@' still gets null.
        val attribute = if (!geoip && '@' in ruleId) ruleId.substringAfter('@') else null
        // The first matching top-level field 1 wins and later duplicates are ignored; if nothing
        // matches, the exception is thrown.
        val entry = fields(data, 0, data.size).firstOrNull { (field, start, end) ->
            field == 1 && fields(data, start, end).any { (f, s, e) -> f == 1 && String(data, s, e - s).equals(code, true) }
        } ?: throw IllegalStateException("В гео-списке нет $ruleId")
        // entry.second and entry.third are the byte bounds of the matched entry inside data.
        val rule = if (geoip) ipRule(data, entry.second, entry.third) else siteRule(data, entry.second, entry.third, attribute)
        return buildJsonObject {
            put("version", 2)
            putJsonArray("rules") { add(rule) }
        }.toString()
    }

    private fun ipRule(data: ByteArray, from: Int, to: Int) = buildJsonObject {
        // Each field 2 of the entry is a CIDR message. For varint fields, fields() puts the value
        // in the start slot, which is why prefix reads s.
        val cidrs = fields(data, from, to).filter { it.first == 2 }.map { (_, start, end) ->
            var ip: ByteArray? = null
            var prefix = 0
            for ((field, s, e) in fields(data, start, end)) {
                if (field == 1) ip = data.copyOfRange(s, e)
                if (field == 2) prefix = s
            }
            InetAddress.getByAddress(ip).hostAddress + "/" + prefix
        }
        put("ip_cidr", JsonArray(cidrs.map { JsonPrimitive(it) }))
    }

    private fun siteRule(data: ByteArray, from: Int, to: Int, attribute: String?) = buildJsonObject {
        // Domain.Type: 0 plain (keyword), 1 regex, 2 domain (suffix), 3 full.
        val byType = HashMap<Int, MutableList<String>>()
        for ((field, start, end) in fields(data, from, to)) {
            if (field != 2) continue
            var type = 0
            var value = ""
            val attributes = ArrayList<String>()
            for ((f, s, e) in fields(data, start, end)) {
                when (f) {
                    // The type is a varint, so it is read from the start slot.
                    1 -> type = s
                    2 -> value = String(data, s, e - s)
                    // Field 3 is an attribute message, and only its field 1 (the key) is kept.
                    3 -> fields(data, s, e).firstOrNull { it.first == 1 }?.let { attributes += String(data, it.second, it.third - it.second) }
                }
            }
            // With no attribute asked for, every domain is kept; otherwise only domains carrying
            // that attribute key are kept. Domains are grouped by type.
            if (attribute == null || attribute in attributes) byType.getOrPut(type) { ArrayList() } += value
        }
        // The fixed list sets the key order and skips absent types, so no empty arrays appear;
        // types outside 0 to 3 are dropped.
        for ((type, key) in listOf(3 to "domain", 2 to "domain_suffix", 0 to "domain_keyword", 1 to "domain_regex")) {
            byType[type]?.let { values -> put(key, JsonArray(values.map { JsonPrimitive(it) })) }
        }
    }

    /**
     * The protobuf fields between [from] and [to]: (field number, start, end) for length-delimited fields and
     * (field number, value, value) for varints.
     */
    private fun fields(data: ByteArray, from: Int, to: Int): List<Triple<Int, Int, Int>> {
        val result = ArrayList<Triple<Int, Int, Int>>()
        var pos = from
        fun varint(): Long {
            var value = 0L
            var shift = 0
            while (true) {
                // Each byte adds seven low bits, least significant group first: 0xAC 0x02 gives 44
                // + (2 shl 7) = 300.
                val b = data[pos++].toInt()
                value = value or ((b and 0x7f).toLong() shl shift)
                if (b and 0x80 == 0) return value
                shift += 7
            }
        }
        while (pos < to) {
            // The low three bits are the wire type and the rest is the field number: key 0x12 is
            // field 2, wire type 2.
            val key = varint().toInt()
            when (key and 7) {
                0 -> varint().toInt().let { result += Triple(key ushr 3, it, it) }
                2 -> {
                    val length = varint().toInt()
                    // The end offset is exclusive, and pos jumps past the payload so the loop
                    // resumes at the next key.
                    result += Triple(key ushr 3, pos, pos + length)
                    pos += length
                }
                // Fixed32 and fixed64 values are skipped without being recorded; any other wire
                // type throws.
                5 -> pos += 4
                1 -> pos += 8
                else -> throw IllegalStateException("Повреждён гео-список")
            }
        }
        return result
    }
}
