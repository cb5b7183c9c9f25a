// Stand-in for libbox's PlatformUser (named in PlatformInterface; nothing here calls its members).
package io.nekohasekai.libbox;

public interface PlatformUser {
}
