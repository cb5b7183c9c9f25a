// Stand-in for libbox's Notification (named in PlatformInterface; nothing here calls its members).
package io.nekohasekai.libbox;

public interface Notification {
}
