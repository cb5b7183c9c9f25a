package unnamed

// RoutingPolicy's copy and withoutGeoRules as the Kotlin callers call them (on an instance, with named arguments);
// both hand on to the Java class's static forms.

@Suppress("UNCHECKED_CAST")
fun RoutingPolicy.copy(
    mode: RoutingMode = this.mode,
    directDomains: List<String> = this.directDomains as List<String>,
    directIps: List<String> = this.directIps as List<String>,
    proxyDomains: List<String> = this.proxyDomains as List<String>,
    proxyIps: List<String> = this.proxyIps as List<String>,
    blockDomains: List<String> = this.blockDomains as List<String>,
    blockIps: List<String> = this.blockIps as List<String>,
    ruleOrder: List<String> = this.ruleOrder as List<String>,
    dpiFragment: Boolean = this.dpiFragment,
): RoutingPolicy = RoutingPolicy.copy(this, mode, directDomains, directIps, proxyDomains, proxyIps, ArrayList(blockDomains),
    ArrayList(blockIps), ruleOrder, dpiFragment, 0)

@Suppress("UNCHECKED_CAST")
fun RoutingPolicy.withoutGeoRules(rules: List<*>): ArrayList<String> = RoutingPolicy.withoutGeoRules(rules) as ArrayList<String>
