/*
 * Converts AppRules to and from a JSON object. The descriptor, serialize and deserialize members
 * only forward to a ModelSerializer built from a writing lambda and a reading lambda. The object
 * also holds a ServiceMode serializer that goes by the enum's name.
 */
package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonPrimitive

/** The serializer of [AppRules] ({"mode": "Only", "packages": [...]}, both optional) and of [ServiceMode]. */
object AppRulesSerializer : KSerializer<AppRules> {
    val mode: KSerializer<ServiceMode> = NameSerializer("ru.sybetec.vpn.core.model.ServiceMode") { name: String -> ServiceMode.valueOf(name) }

    /**
     * Writing always emits both keys. Reading falls back to All and an empty list when a key is
     * absent, and an unknown mode name makes ServiceMode.valueOf throw IllegalArgumentException.
     */
    private val serializer = ModelSerializer<AppRules>("ru.sybetec.vpn.core.model.AppRules",
        { JsonObject(mapOf("mode" to JsonPrimitive(it.mode.name), "packages" to JsonArray(it.packages.map { p -> JsonPrimitive(p) }))) },
        { AppRules(it["mode"]?.jsonPrimitive?.content?.let { m -> ServiceMode.valueOf(m) } ?: ServiceMode.All,
            it["packages"]?.jsonArray?.map { p -> p.jsonPrimitive.content } ?: emptyList()) })

    override val descriptor get() = serializer.descriptor

    override fun serialize(encoder: Encoder, value: AppRules) = serializer.serialize(encoder, value)

    override fun deserialize(decoder: Decoder): AppRules = serializer.deserialize(decoder)
}
