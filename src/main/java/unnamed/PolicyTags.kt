package unnamed

/** The geo tags a policy uses (NetworkUtils.requiredGeoLists, also called referencedGeoRules). */
object PolicyTags {
    /** The "geoip:…" and "geosite:…" entries of the policy's six lists, each once, in list order. */
    @JvmStatic
    fun all(policy: RoutingPolicy): List<String> = NetworkUtils.requiredGeoLists(policy).toList()
}
