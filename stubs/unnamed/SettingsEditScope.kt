// Stands in for the scope of a settings edit under the names RoutingSubscriptionJob's first role uses: a map of
// settings set through a value function, and the key of the toggle it writes.
package unnamed

class SettingsEditScope(@JvmField val settings: SettingsValues)

class SettingsValues {
    @JvmField
    val values = LinkedHashMap<String, Any?>()

    fun set(key: String, value: () -> Any?) {
        values[key] = value()
    }
}

object SettingKeys {
    const val toggleKey = "toggle"
}
