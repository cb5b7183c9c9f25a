// Stand-in for libbox's NetworkInterface: one system interface described to the core.
package io.nekohasekai.libbox;

/**
 * Java fields hold the values here, while libbox's generated class reads and writes a Go struct
 * through native accessors.
 */
public final class NetworkInterface {
    private int index;
    private String name;
    private int mtu;
    private int flags;
    private int type;
    private StringIterator addresses;
    private StringIterator dnsServer;
    private StringIterator gateway;

    public void setIndex(int v) { index = v; }
    public int getIndex() { return index; }
    public void setName(String v) { name = v; }
    public String getName() { return name; }
    public void setMTU(int v) { mtu = v; }
    public int getMTU() { return mtu; }
    public void setFlags(int v) { flags = v; }
    public int getFlags() { return flags; }
    public void setType(int v) { type = v; }
    public int getType() { return type; }
    public void setAddresses(StringIterator v) { addresses = v; }
    public StringIterator getAddresses() { return addresses; }
    public void setDNSServer(StringIterator v) { dnsServer = v; }
    public StringIterator getDNSServer() { return dnsServer; }
    public void setGateway(StringIterator v) { gateway = v; }
    public StringIterator getGateway() { return gateway; }
}
