// Stand-in for libbox's WIFIState (what Libbox.newWIFIState makes).
package io.nekohasekai.libbox;

/**
 * Holds both values in Java fields, not in a Go object.
 */
public final class WIFIState {
    private final String ssid;
    private final String bssid;

    public WIFIState(String ssid, String bssid) {
        this.ssid = ssid;
        this.bssid = bssid;
    }

    public String getSSID() {
        return ssid;
    }

    public String getBSSID() {
        return bssid;
    }
}
