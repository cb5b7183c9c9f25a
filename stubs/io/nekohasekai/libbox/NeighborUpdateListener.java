// Stand-in for libbox's NeighborUpdateListener (named in PlatformInterface; nothing here calls its members).
package io.nekohasekai.libbox;

public interface NeighborUpdateListener {
}
