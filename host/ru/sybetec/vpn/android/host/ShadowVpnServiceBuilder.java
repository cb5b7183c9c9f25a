// Stand-in for the system side of VpnService.Builder (Robolectric has none): establish() gives a real descriptor,
// the read end of a pipe, as the tun device; the addresses, routes, DNS servers and apps it is given are checked
// (apps against the package manager) and kept with the MTU, so that a run can see what interface was asked for.
package ru.sybetec.vpn.android.host;

import android.content.pm.PackageManager;
import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(VpnService.Builder.class)
public class ShadowVpnServiceBuilder {
    /** What the last established interface was built with, and the system's end of its pipe. */
    public static volatile int lastMtu;
    public static volatile List<String> lastAllowed = new ArrayList<>();
    public static volatile List<String> lastDisallowed = new ArrayList<>();
    public static volatile List<String> lastAddresses = new ArrayList<>();
    public static volatile List<String> lastRoutes = new ArrayList<>();
    public static volatile ParcelFileDescriptor systemEnd;

    private int mtu;
    private final List<String> allowed = new ArrayList<>();
    private final List<String> addresses = new ArrayList<>();
    private final List<String> routes = new ArrayList<>();
    private final List<String> dnsServers = new ArrayList<>();
    private final List<String> disallowed = new ArrayList<>();

    @Implementation
    protected VpnService.Builder setMtu(int mtu) {
        if (mtu <= 0) {
            throw new IllegalArgumentException("Bad mtu");
        }
        this.mtu = mtu;
        return builder();
    }

    /** Android parses the address with InetAddress.parseNumericAddress, which the JVM lacks: a literal is required. */
    private static java.net.InetAddress numeric(String address, int prefixLength) {
        if (!address.matches("[0-9a-fA-F:.]+") || prefixLength < 0) {
            throw new IllegalArgumentException("Bad address " + address + "/" + prefixLength);
        }
        try {
            return java.net.InetAddress.getByName(address);
        } catch (java.net.UnknownHostException e) {
            throw new IllegalArgumentException("Bad address " + address, e);
        }
    }

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefixLength) {
        addresses.add(numeric(address, prefixLength).getHostAddress() + "/" + prefixLength);
        return builder();
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefixLength) {
        routes.add(numeric(address, prefixLength).getHostAddress() + "/" + prefixLength);
        return builder();
    }

    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        dnsServers.add(numeric(address, 0).getHostAddress());
        return builder();
    }

    @Implementation
    protected VpnService.Builder addAllowedApplication(String packageName) throws PackageManager.NameNotFoundException {
        if (!disallowed.isEmpty()) {
            throw new UnsupportedOperationException("addDisallowedApplication already called");
        }
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
        allowed.add(packageName);
        return builder();
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String packageName) throws PackageManager.NameNotFoundException {
        if (!allowed.isEmpty()) {
            throw new UnsupportedOperationException("addAllowedApplication already called");
        }
        RuntimeEnvironment.getApplication().getPackageManager().getApplicationInfo(packageName, 0);
        disallowed.add(packageName);
        return builder();
    }

    @Implementation
    protected ParcelFileDescriptor establish() {
        try {
            ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
            lastMtu = mtu;
            lastAllowed = new ArrayList<>(allowed);
            lastDisallowed = new ArrayList<>(disallowed);
            lastAddresses = new ArrayList<>(addresses);
            lastRoutes = new ArrayList<>(routes);
            ParcelFileDescriptor previous = systemEnd;
            if (previous != null) {
                previous.close();
            }
            systemEnd = pipe[1];
            return pipe[0];
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @org.robolectric.annotation.RealObject
    private VpnService.Builder realBuilder;

    private VpnService.Builder builder() {
        return realBuilder;
    }
}
