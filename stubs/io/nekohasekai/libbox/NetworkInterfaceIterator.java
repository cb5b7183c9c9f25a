// Stand-in for libbox's NetworkInterfaceIterator (what PlatformInterface.getInterfaces returns).
package io.nekohasekai.libbox;

public interface NetworkInterfaceIterator {
    boolean hasNext();
}
