// Stand-in for libbox's TunOptions: what the core asks of the tun it opens (read from its tun inbound).
package io.nekohasekai.libbox;

public final class TunOptions {
    private final int mtu;
    private final boolean autoRoute;

    public TunOptions(int mtu, boolean autoRoute) {
        this.mtu = mtu;
        this.autoRoute = autoRoute;
    }

    public int getMTU() {
        return mtu;
    }

    public boolean getAutoRoute() {
        return autoRoute;
    }
}
