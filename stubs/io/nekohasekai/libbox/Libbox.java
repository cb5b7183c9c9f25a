// Stand-in for the libbox (sing-box) native library's entry class.
package io.nekohasekai.libbox;

public final class Libbox {
    private Libbox() {
    }

    /** Loads nothing: there is no native library here. */
    public static void touch() {
    }
}
