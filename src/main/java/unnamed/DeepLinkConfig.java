/*
 * Holds one TrustTunnel endpoint as thirteen final fields and gives it value semantics. equals,
 * hashCode and toString all go through parts(), which lists the fields in constructor order. A new
 * field must therefore be added to both the constructor and parts(), or equality and printing will
 * ignore it.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/**
 * The TrustTunnel endpoint a tt:// deep link describes (TunnelController calls it TunnelConfig). Its companion is
 * PemEncoder: the tag/length/value field readers and the DER to PEM conversion.
 */
public final class DeepLinkConfig {
    public static final PemEncoder Companion = new PemEncoder();

    public final String hostname;
    public final List<String> addresses;
    public final String username;
    public final String password;
    public final String displayName;
    public final String customSni;
    public final boolean hasIpv6;
    public final boolean skipVerification;
    public final String certificate;
    public final String upstreamProtocol;
    public final boolean antiDpi;
    public final String clientRandom;
    public final List<String> dnsUpstreams;

    public DeepLinkConfig(String hostname, List<String> addresses, String username, String password, String displayName,
                          String customSni, boolean hasIpv6, boolean skipVerification, String certificate,
                          String upstreamProtocol, boolean antiDpi, String clientRandom, List<String> dnsUpstreams) {
        this.hostname = hostname;
        this.addresses = addresses;
        this.username = username;
        this.password = password;
        this.displayName = displayName;
        this.customSni = customSni;
        this.hasIpv6 = hasIpv6;
        this.skipVerification = skipVerification;
        this.certificate = certificate;
        this.upstreamProtocol = upstreamProtocol;
        this.antiDpi = antiDpi;
        this.clientRandom = clientRandom;
        this.dnsUpstreams = dnsUpstreams;
    }

    /** TunnelController reads the link's display name (the fifth field) under this name. */
    public String getEndpointExtra() {
        return displayName;
    }

    /**
     * Arrays.asList boxes the three booleans and accepts null fields, so equality and printing
     * still work when optional values such as customSni or certificate are null.
     */
    private List<Object> parts() {
        return java.util.Arrays.asList(hostname, addresses, username, password, displayName, customSni, hasIpv6,
                skipVerification, certificate, upstreamProtocol, antiDpi, clientRandom, dnsUpstreams);
    }

    /**
     * instanceof makes a null or foreign argument return false instead of throwing.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof DeepLinkConfig && parts().equals(((DeepLinkConfig) other).parts());
    }

    @Override
    public int hashCode() {
        // Objects.hash hashes the same elements that equals compares, so equal configs always hash
        // alike; list fields contribute their own hashCode.
        return Objects.hash(parts().toArray());
    }

    @Override
    public String toString() {
        // Prints the class name followed by the list's bracketed, comma-separated values, for
        // example DeepLinkConfig[host, [addr], user, ...].
        return "DeepLinkConfig" + parts();
    }
}
