package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * A merged default-network callback; kind picks the owner. Kind 0: a libbox platform interface, told the default
 * interface again on every change. Kind 1: a TrustTunnel controller, which keeps the current default network.
 */
public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final Object owner;
    public final byte kind;

    public DefaultNetworkCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private void changed(Network network, boolean lost) {
        if (kind == 0) {
            ((BoxPlatformInterface) owner).notifyDefaultInterfaceChanged();
        } else {
            TunnelController controller = (TunnelController) owner;
            if (!lost) {
                controller.setActiveNetwork(network);
            } else if (network.equals(controller.getActiveNetwork())) {
                controller.setActiveNetwork(null);
            }
        }
    }

    @Override
    public void onAvailable(Network network) {
        changed(network, false);
    }

    @Override
    public void onLost(Network network) {
        changed(network, true);
    }

    @Override
    public void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        changed(network, false);
    }

    @Override
    public void onLinkPropertiesChanged(Network network, LinkProperties linkProperties) {
        changed(network, false);
    }
}
