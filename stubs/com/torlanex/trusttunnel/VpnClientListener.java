// Stand-in for the TrustTunnel native library's listener interface: what the client asks of and tells the app.
package com.torlanex.trusttunnel;

public interface VpnClientListener {
    /** The client's state: VpnClient.STATE_DISCONNECTED, STATE_CONNECTING or STATE_CONNECTED. */
    void onStateChanged(int state);

    /** Asked when the config pins no certificate and does not skip verification: the chain as DER, leaf first. */
    boolean verifyCertificate(byte[][] chain, String hostname);
}
