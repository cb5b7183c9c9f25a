// Stand-in for libbox's LocalDNSTransport (named in PlatformInterface; nothing here calls its members).
package io.nekohasekai.libbox;

public interface LocalDNSTransport {
}
