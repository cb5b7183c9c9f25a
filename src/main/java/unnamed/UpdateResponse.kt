package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.put

/**
 * The update server's answer, `{"info": {"versionCode", "url", "sizeBytes", "checksum"}}`; a missing
 * or null `info` means the server offers nothing.
 */
class UpdateResponse(@JvmField val info: UpdateInfo?) {
    companion object {
        fun serializer(): KSerializer<UpdateResponse> = UpdateResponseSerializer
    }
}

private object UpdateResponseSerializer : KSerializer<UpdateResponse> {
    override val descriptor: SerialDescriptor = JsonObject.serializer().descriptor

    override fun deserialize(decoder: Decoder): UpdateResponse {
        val info = (decoder as JsonDecoder).decodeJsonElement().jsonObject["info"] as? JsonObject
            ?: return UpdateResponse(null)
        return UpdateResponse(
            UpdateInfo(
                info.getValue("versionCode").jsonPrimitive.long,
                info.getValue("url").jsonPrimitive.content,
                info.getValue("sizeBytes").jsonPrimitive.long,
                info["checksum"]?.jsonPrimitive?.contentOrNull,
            )
        )
    }

    override fun serialize(encoder: Encoder, value: UpdateResponse) {
        val info = value.info
        (encoder as JsonEncoder).encodeJsonElement(buildJsonObject {
            if (info != null) {
                put("info", buildJsonObject {
                    put("versionCode", info.versionCode)
                    put("url", info.url)
                    put("sizeBytes", info.sizeBytes)
                    put("checksum", info.checksum)
                })
            }
        })
    }
}
