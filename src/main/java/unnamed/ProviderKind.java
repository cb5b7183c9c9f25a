package unnamed;

/** How the settings screen's VPN section is offered; Unsupported hides it. */
public enum ProviderKind {
    Unsupported
}
