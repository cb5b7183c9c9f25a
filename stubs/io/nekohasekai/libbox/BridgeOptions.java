// Stand-in for libbox's BridgeOptions (named in PlatformInterface; nothing here calls its members).
package io.nekohasekai.libbox;

public interface BridgeOptions {
}
