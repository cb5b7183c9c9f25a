// Stand-in for libbox's ShellSession (named in PlatformInterface; nothing here calls its members).
package io.nekohasekai.libbox;

public interface ShellSession {
}
