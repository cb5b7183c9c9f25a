/*
 * Delegates every serializer member to one ModelSerializer, which writes a DeepLinkConfig as the
 * tagged JSON object from ModelJson.deepLink and rebuilds it from that object. It works only with
 * the JSON format's encoder and decoder.
 */
package unnamed

import kotlinx.serialization.KSerializer

/** The serializer of [DeepLinkConfig] that its companion ([PemEncoder]) hands out. */
object PemEncoderSerializer : KSerializer<DeepLinkConfig> {
    private val serializer = ModelSerializer<DeepLinkConfig>("ru.sybetec.vpn.core.model.DeepLinkConfig", { ModelJson.deepLink(it) },
        { ModelJson.deepLink(it) })

    override val descriptor get() = serializer.descriptor

    override fun serialize(encoder: kotlinx.serialization.encoding.Encoder, value: DeepLinkConfig) = serializer.serialize(encoder, value)

    override fun deserialize(decoder: kotlinx.serialization.encoding.Decoder): DeepLinkConfig = serializer.deserialize(decoder)
}
