// Stand-in for libbox's ConnectionOwner (named in PlatformInterface; nothing here calls its members).
package io.nekohasekai.libbox;

public interface ConnectionOwner {
}
