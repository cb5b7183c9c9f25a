package unnamed

/** VpnViewModel's and the routing screen's name for the route-check verdict [RouteAction]. */
typealias CheckVerdict = RouteAction

/** Whose entry decided a route check: the subscription's, the user's, or the app's mode. */
enum class RuleSource { Provider, User, App }

/** A route check: the host as checked, the verdict, the rule that decided (or might have), and its source. */
data class DomainCheckResult(
    @JvmField val domain: String,
    @JvmField val verdict: RouteAction,
    @JvmField val rule: String? = null,
    @JvmField val source: RuleSource? = null,
)
