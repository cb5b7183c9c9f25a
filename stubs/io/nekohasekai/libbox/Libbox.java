// Stand-in for the libbox (sing-box) native library's entry class: setup() prepares the directories the core
// works in, newSybetecService() makes the service object (its native side is host/.../ShadowSybetecService).
package io.nekohasekai.libbox;

import java.io.File;

public final class Libbox {
    private static volatile SetupOptions setupOptions;

    private Libbox() {
    }

    /** Loads nothing: there is no native library here. */
    public static void touch() {
    }

    /** Takes the paths the core works in; like the core, creates them and fails if it cannot. */
    public static void setup(SetupOptions options) throws Exception {
        for (String path : new String[]{options.getBasePath(), options.getWorkingPath(), options.getTempPath()}) {
            if (path == null || path.isEmpty() || !(new File(path).isDirectory() || new File(path).mkdirs())) {
                throw new Exception("setup: bad path " + path);
            }
        }
        setupOptions = options;
    }

    /** The options of the last setup(), null before the first one. */
    public static SetupOptions setupOptions() {
        return setupOptions;
    }

    public static SybetecService newSybetecService(String config, PlatformInterface platformInterface) throws Exception {
        if (setupOptions == null) {
            throw new Exception("libbox: setup() not called");
        }
        return new SybetecService(config, platformInterface);
    }

    public static WIFIState newWIFIState(String ssid, String bssid) {
        return new WIFIState(ssid, bssid);
    }
}
