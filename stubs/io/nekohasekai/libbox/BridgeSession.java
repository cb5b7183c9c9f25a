// Stand-in for libbox's BridgeSession (named in PlatformInterface; nothing here calls its members).
package io.nekohasekai.libbox;

public interface BridgeSession {
}
