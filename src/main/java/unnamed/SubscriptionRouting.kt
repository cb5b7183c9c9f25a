package unnamed

/** The routing a subscription brings: its routing link and the profile read from it. */
class SubscriptionRouting(@JvmField val link: String, @JvmField val profile: RoutingProfile) {
    val geoipUrl: String? get() = profile.geoipUrl

    val geositeUrl: String? get() = profile.geositeUrl

    fun policy(): RoutingPolicy = profile.policy()

    companion object {
        /** The routing of a `happ://routing/add/…` link, or null when the link carries no profile. */
        @JvmStatic
        fun fromLink(link: String?): SubscriptionRouting? =
            link?.let { RoutingProfile.fromLink(it) }?.let { SubscriptionRouting(RoutingProfile.extractLink(link)!!, it) }
    }
}

/** The geo-file URLs the selected routing names. */
class GeoUrls(@JvmField val geoipUrl: String?, @JvmField val geositeUrl: String?)
