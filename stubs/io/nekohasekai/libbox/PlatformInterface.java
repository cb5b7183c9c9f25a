// Stand-in for libbox's PlatformInterface: the callbacks the core makes into the app.
package io.nekohasekai.libbox;

public interface PlatformInterface {
}
