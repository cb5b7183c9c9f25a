// Stands in for androidx.core.net.ConnectivityManagerCompat-style access to the active network.
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class ConnectivityCompat {
    private ConnectivityCompat() {
    }

    public static Network getActiveNetwork(ConnectivityManager manager) {
        return manager.getActiveNetwork();
    }
}
