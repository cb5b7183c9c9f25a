package unnamed

import kotlinx.serialization.KSerializer

/** The routing mode of a [RoutingPolicy]; [MODES] is the order the settings screen lists them in. */
enum class RoutingMode {
    All, RussiaDirect, Manual;

    companion object {
        @JvmField
        val MODES: List<RoutingMode> = entries.toList()

        private val serializer = NameSerializer("ru.sybetec.vpn.core.config.RoutingMode") { name: String -> valueOf(name) }
        fun serializer(): KSerializer<RoutingMode> = serializer
    }
}
