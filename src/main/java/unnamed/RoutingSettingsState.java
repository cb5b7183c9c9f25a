/*
 * Holds one immutable snapshot of what the routing settings screen shows. The constructor only
 * stores its arguments, with no checks or copies, so a null string or a mismatched set of flags
 * reaches the screen as passed.
 */
package unnamed;

/** What the routing settings screen shows (RoutingSettingsContent). */
public final class RoutingSettingsState {
    public final RoutingMode routingMode;
    public final boolean subscriptionRulesAvailable;
    public final boolean overridesSubscription;
    public final boolean russiaDirectPreset;
    /**
     * The three geo-list flags are independent booleans, and nothing here ties them together, so
     * loading and loaded can both be true.
     */
    public final boolean geoListsRequired;
    public final boolean geoListsLoading;
    public final boolean geoListsLoaded;
    public final String geoListsSummary;
    public final String geoListsDetails;
    public final String geoListsError;
    /**
     * Rule order is carried as one string, unlike the policy's list of tags.
     */
    public final String ruleOrder;
    public final boolean routeCheckEnabled;
    public final String domainToCheck;
    public final DomainCheckResult domainCheckResult;
    /**
     * Each rule list is held as a single string rather than as a list.
     */
    public final String directDomains;
    public final String directIps;
    public final String proxyDomains;
    public final String proxyIps;
    public final String blockDomains;
    public final String blockIps;

    /**
     * Arguments are positional and match the field order. Six booleans follow routingMode back to
     * back, so a swap among them still compiles.
     */
    public RoutingSettingsState(RoutingMode routingMode, boolean subscriptionRulesAvailable, boolean overridesSubscription, boolean russiaDirectPreset,
                                boolean geoListsRequired, boolean geoListsLoading, boolean geoListsLoaded, String geoListsSummary, String geoListsDetails,
                                String geoListsError, String ruleOrder, boolean routeCheckEnabled, String domainToCheck, DomainCheckResult domainCheckResult,
                                String directDomains, String directIps, String proxyDomains, String proxyIps, String blockDomains, String blockIps) {
        this.routingMode = routingMode;
        this.subscriptionRulesAvailable = subscriptionRulesAvailable;
        this.overridesSubscription = overridesSubscription;
        this.russiaDirectPreset = russiaDirectPreset;
        this.geoListsRequired = geoListsRequired;
        this.geoListsLoading = geoListsLoading;
        this.geoListsLoaded = geoListsLoaded;
        this.geoListsSummary = geoListsSummary;
        this.geoListsDetails = geoListsDetails;
        this.geoListsError = geoListsError;
        this.ruleOrder = ruleOrder;
        this.routeCheckEnabled = routeCheckEnabled;
        this.domainToCheck = domainToCheck;
        this.domainCheckResult = domainCheckResult;
        this.directDomains = directDomains;
        this.directIps = directIps;
        this.proxyDomains = proxyDomains;
        this.proxyIps = proxyIps;
        this.blockDomains = blockDomains;
        this.blockIps = blockIps;
    }
}
