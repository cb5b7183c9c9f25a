/*
 * Pairs a domain string with its HostEntry.
 */
package unnamed;

import kotlin.text.Regex;

public final class DomainFilter {
    public static final Regex invalidHostPattern = new Regex("(\\..*)|(.*\\.)|((.*\\.)?[0-9]+)|((.*\\.)?0[xX][0-9a-fA-F]*)");
    public final String domain;
    public final HostEntry host;

    public DomainFilter(HostEntry host, String domain) {
        this.domain = domain;
        this.host = host;
    }
}
