/*
 * Implements the libbox platform callbacks for an Android VPN service: it supplies the
 * already-open tun descriptor, protects sockets through the service, lists the device's network
 * interfaces and reports default-network changes. startDefaultInterfaceMonitor stores a listener,
 * registers the shared networkCallback with ConnectivityManager and pushes the current default
 * interface at once, while closeDefaultInterfaceMonitor clears the listener and unregisters. Each
 * instance records the service generation it was built for, so isCurrent can tell whether a newer
 * start or stop has happened since. Features this platform does not provide either throw
 * UnsupportedOperationException or return fixed values, and several callbacks only null-check
 * their arguments.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;

import io.nekohasekai.libbox.SybetecService;
import io.nekohasekai.libbox.BridgeOptions;
import io.nekohasekai.libbox.BridgeSession;
import io.nekohasekai.libbox.ConnectionOwner;
import io.nekohasekai.libbox.InterfaceUpdateListener;
import io.nekohasekai.libbox.Libbox;
import io.nekohasekai.libbox.LocalDNSTransport;
import io.nekohasekai.libbox.NeighborUpdateListener;
import io.nekohasekai.libbox.NetworkInterfaceIterator;
import io.nekohasekai.libbox.Notification;
import io.nekohasekai.libbox.PlatformInterface;
import io.nekohasekai.libbox.PlatformUser;
import io.nekohasekai.libbox.ShellSession;
import io.nekohasekai.libbox.StringIterator;
import io.nekohasekai.libbox.TunOptions;
import io.nekohasekai.libbox.WIFIState;

import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.sybetec.vpn.android.vpn.SybetecVpnService;

public final class BoxPlatformInterface implements PlatformInterface {

    public SybetecService service;
    public boolean started;
    public final SybetecVpnService vpnService;
    public final int tunFd;
    public final Function0<Unit> options;
    public final ConnectivityManager connectivityManager;
    /**
     * The same callback instance is passed to both registerDefaultNetworkCallback and
     * unregisterNetworkCallback, because ConnectivityManager identifies a registration by its
     * callback object.
     */
    public final DefaultNetworkCallback networkCallback;

    public BoxPlatformInterface(
            SybetecVpnService service,
            int tunFd,
            Function0<Unit> options
    ) {
        this.vpnService = service;
        this.tunFd = tunFd;
        this.options = options;
        connectivityManager = service.getSystemService(ConnectivityManager.class);
        networkCallback = new DefaultNetworkCallback(this, (byte) 0);
        // This snapshots the service's generation counter. For example, if this object is built
        // when the counter is 5 and a later start or stop moves it to 6, isCurrent returns false.
        sessionGeneration = service.generation.get();
    }

    /** The service generation this interface was made for. */
    public final long sessionGeneration;

    /** Whether this interface still belongs to the service's current session (no newer start or stop since). */
    public final boolean isCurrent() {
        return vpnService.generation.get() == sessionGeneration;
    }

    /**
     * The two monitor methods write this field and notifyDefaultInterfaceChanged reads it;
     * volatile makes a read on another thread see the latest value.
     */
    public volatile InterfaceUpdateListener listener;

    /**
     * Reports the active network's interface name and index to the listener. It sends an empty
     * name and index -1 when there is no active network, no link properties or no interface name.
     * The index is also -1 when the lookup by name finds nothing or throws.
     */
    public final void notifyDefaultInterfaceChanged() {
        Network active = ConnectivityCompat.getActiveNetwork(connectivityManager);
        LinkProperties props = active != null ? connectivityManager.getLinkProperties(active) : null;
        String ifName = props != null ? props.getInterfaceName() : null;

        int ifIndex = -1;
        if (ifName != null) {
            Object result;
            try {
                NetworkInterface iface = NetworkInterface.getByName(ifName);
                result = iface != null ? Integer.valueOf(iface.getIndex()) : null;
            } catch (Throwable e) {
                result = new ErrorWrapper(e);
            }
            // A failed lookup is wrapped rather than rethrown, so the report is still sent, with
            // index -1.
            if (!(result instanceof ErrorWrapper)) {
                Integer index = (Integer) result;
                ifIndex = index != null ? index.intValue() : -1;
            }
        }

        // The field is read once into a local, so a concurrent close that sets it to null between
        // the check and the call cannot cause a NullPointerException.
        InterfaceUpdateListener current = listener;
        if (current != null) {
            current.updateDefaultInterface(
                    ifName != null ? ifName : "",
                    ifIndex,
                    connectivityManager.isActiveNetworkMetered(),
                    false
            );
        }
    }

    @Override
    public void autoDetectInterfaceControl(int fd) {
        // VpnService.protect keeps this socket's traffic outside the tunnel. A false result is
        // reported through CheckUtils.fail with a fixed message.
        boolean protected_ = vpnService.protect(fd);
        if (!protected_) {
            CheckUtils.fail("\u0421\u0438\u0441\u0442\u0435\u043c\u0430 \u043d\u0435 \u0440\u0430\u0437\u0440\u0435\u0448\u0438\u043b\u0430 \u0438\u0441\u0445\u043e\u0434\u044f\u0449\u0435\u0435 \u0441\u043e\u0435\u0434\u0438\u043d\u0435\u043d\u0438\u0435");
        }
    }

    @Override
    public void cancelNotification(String identifier, int typeId) {
        // Calling getClass() here serves only as a null check: a null identifier throws
        // NullPointerException, and otherwise the method does nothing.
        identifier.getClass();
    }

    @Override
    public void checkPlatformShell() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clearDNSCache() {
    }

    @Override
    public void closeDefaultInterfaceMonitor(InterfaceUpdateListener listener) {
        // The listener is cleared before unregistering, so a report produced during teardown finds
        // null and sends nothing. Exceptions from unregisterNetworkCallback, such as for a
        // callback that is not registered, are ignored, so closing twice does not fail.
        listener.getClass();
        this.listener = null;
        try {
            connectivityManager.unregisterNetworkCallback(networkCallback);
        } catch (Throwable e) {
        }
    }

    @Override
    public void closeNeighborMonitor(NeighborUpdateListener listener) {
        listener.getClass();
    }

    @Override
    public BridgeSession createBridge(BridgeOptions options) {
        options.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public ConnectionOwner findConnectionOwner(
            int ipProtocol,
            String sourceAddress,
            int sourcePort,
            String destinationAddress,
            int destinationPort
    ) {
        sourceAddress.getClass();
        destinationAddress.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean includeAllNetworks() {
        return false;
    }

    @Override
    public NetworkInterfaceIterator getInterfaces() throws SocketException {
        Enumeration<NetworkInterface> javaIfaces = NetworkInterface.getNetworkInterfaces();
        ArrayList<NetworkInterface> ifaces = Collections.list(javaIfaces);
        ArrayList items = new ArrayList(CollectionUtils.sizeOrDefault(ifaces, 10));
        for (Object item : ifaces) {
            NetworkInterface nif = (NetworkInterface) item;

            io.nekohasekai.libbox.NetworkInterface sbIf = new io.nekohasekai.libbox.NetworkInterface();
            sbIf.setIndex(nif.getIndex());
            sbIf.setName(nif.getName());
            sbIf.setMTU(nif.getMTU());

            // Linux interface flags: up and running, loopback, point-to-point, multicast
            int flags = (nif.isUp() ? 65 : 0)
                    | (nif.isLoopback() ? 8 : 0)
                    | (nif.isPointToPoint() ? 16 : 0)
                    | (nif.supportsMulticast() ? 4096 : 0);
            // For example, an up loopback interface without multicast gets 65 | 8 = 73, and an up
            // interface with multicast gets 65 | 4096 = 4161.
            sbIf.setFlags(flags);

            sbIf.setType(3);

            Iterable addrIterable = nif.getInterfaceAddresses();
            ArrayList prefixes = new ArrayList();
            for (Object entry : addrIterable) {
                InterfaceAddress addr = (InterfaceAddress) entry;
                String hostAddr = addr.getAddress().getHostAddress();
                String prefixStr = null;
                if (hostAddr != null) {
                    // Java prints scoped IPv6 addresses as, for example, fe80::1%wlan0. Only the
                    // text before '%' is kept here, giving an entry such as fe80::1/64.
                    String plainAddr = StringUtils.substringBefore('%', hostAddr, hostAddr);
                    prefixStr = plainAddr + "/" + ((int) addr.getNetworkPrefixLength());
                }
                // An address whose host string is null adds no entry, so the prefix list can be
                // shorter than the interface's address list.
                if (prefixStr != null) {
                    prefixes.add(prefixStr);
                }
            }
            Iterator addrIterator = prefixes.iterator();
            sbIf.setAddresses(new CatalogStore(prefixes, addrIterator, (byte) 2));
            // DNS servers and gateways come from the shared DnsServerList and GatewayList objects,
            // and every interface gets the same ones.
            sbIf.setDNSServer(new CatalogStore(DnsServerList.INSTANCE, GatewayList.INSTANCE, (byte) 2));
            sbIf.setGateway(new CatalogStore(DnsServerList.INSTANCE, GatewayList.INSTANCE, (byte) 2));

            items.add(sbIf);
        }
        return new IteratorWrapper(items.iterator(), (byte) 3);
    }

    @Override
    public LocalDNSTransport localDNSTransport() {
        return new IteratorWrapper(this, (byte) 4);
    }

    @Override
    public String lookupSFTPServer() {
        throw new UnsupportedOperationException();
    }

    @Override
    public PlatformUser lookupUser(String usernameOrUid) {
        usernameOrUid.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public ShellSession openShellSession(
            PlatformUser user,
            String command,
            StringIterator arguments,
            String workingDirectory,
            int cols,
            int rows
    ) {
        user.getClass();
        command.getClass();
        arguments.getClass();
        workingDirectory.getClass();
        throw new UnsupportedOperationException();
    }

    @Override
    public int openTun(TunOptions options) {
        options.getClass();
        // The tun device is opened before this object exists. The options the library asks for are
        // ignored, and every call returns the same descriptor.
        return tunFd;
    }

    @Override
    public String readSystemSSHHostKey() {
        throw new UnsupportedOperationException();
    }

    @Override
    public WIFIState readWIFIState() {
        // Wi-Fi state is always reported as two empty strings.
        return Libbox.newWIFIState("", "");
    }

    @Override
    public void registerMyInterface(String ifName) {
        ifName.getClass();
    }

    @Override
    public void sendNotification(Notification notification) {
        notification.getClass();
    }

    @Override
    public void startDefaultInterfaceMonitor(InterfaceUpdateListener listener) {
        listener.getClass();
        // The listener is stored before registering, so the notifyDefaultInterfaceChanged call
        // below reaches it right away with the current default network.
        this.listener = listener;
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
        notifyDefaultInterfaceChanged();
    }

    @Override
    public void startNeighborMonitor(NeighborUpdateListener listener) {
        listener.getClass();
    }

    @Override
    public String tailscaleHostname() {
        return "examplevpn";
    }

    @Override
    public boolean underNetworkExtension() {
        return false;
    }

    @Override
    public boolean usePlatformAutoDetectInterfaceControl() {
        return true;
    }

    @Override
    public boolean usePlatformBridge() {
        return false;
    }

    @Override
    public boolean usePlatformShell() {
        return false;
    }

    @Override
    public boolean useProcFS() {
        return true;
    }
}
