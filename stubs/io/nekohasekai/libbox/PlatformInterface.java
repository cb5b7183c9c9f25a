// Stand-in for libbox's PlatformInterface: the callbacks the core makes into the app.
package io.nekohasekai.libbox;

public interface PlatformInterface {
    void autoDetectInterfaceControl(int fd) throws Exception;
    void cancelNotification(String identifier, int typeId) throws Exception;
    void checkPlatformShell() throws Exception;
    void clearDNSCache();
    void closeDefaultInterfaceMonitor(InterfaceUpdateListener listener) throws Exception;
    void closeNeighborMonitor(NeighborUpdateListener listener) throws Exception;
    BridgeSession createBridge(BridgeOptions options) throws Exception;
    ConnectionOwner findConnectionOwner(int ipProtocol, String sourceAddress, int sourcePort, String destinationAddress,
                                        int destinationPort) throws Exception;
    boolean includeAllNetworks();
    NetworkInterfaceIterator getInterfaces() throws Exception;
    LocalDNSTransport localDNSTransport();
    String lookupSFTPServer() throws Exception;
    PlatformUser lookupUser(String usernameOrUid) throws Exception;
    ShellSession openShellSession(PlatformUser user, String command, StringIterator arguments, String workingDirectory,
                                  int cols, int rows) throws Exception;
    int openTun(TunOptions options) throws Exception;
    String readSystemSSHHostKey() throws Exception;
    WIFIState readWIFIState();
    void registerMyInterface(String ifName);
    void sendNotification(Notification notification) throws Exception;
    void startDefaultInterfaceMonitor(InterfaceUpdateListener listener) throws Exception;
    void startNeighborMonitor(NeighborUpdateListener listener) throws Exception;
    String tailscaleHostname();
    boolean underNetworkExtension();
    boolean usePlatformAutoDetectInterfaceControl();
    boolean usePlatformBridge();
    boolean usePlatformShell();
    boolean useProcFS();
}
