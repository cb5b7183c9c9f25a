// Stand-in for the device's per-uid traffic counters (TrafficStats.getUidTxBytes/getUidRxBytes), which Robolectric
// answers with UNSUPPORTED: the app's traffic figures count this machine's network interfaces (/proc/net/dev).
package ru.sybetec.vpn.android.host;

import android.net.TrafficStats;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTrafficStats;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

@Implements(TrafficStats.class)
public class ShadowUidTrafficStats extends ShadowTrafficStats {
    @Implementation
    protected static long getUidTxBytes(int uid) {
        return interfaceBytes(8);
    }

    @Implementation
    protected static long getUidRxBytes(int uid) {
        return interfaceBytes(0);
    }

    /** The sum of one column (0: received bytes, 8: sent bytes) over the machine's interfaces, or -1 without them. */
    private static long interfaceBytes(int column) {
        try {
            List<String> lines = Files.readAllLines(Paths.get("/proc/net/dev"));
            long sum = 0;
            for (String line : lines.subList(2, lines.size())) {
                sum += Long.parseLong(line.substring(line.indexOf(':') + 1).trim().split("\\s+")[column]);
            }
            return sum;
        } catch (IOException | RuntimeException e) {
            return TrafficStats.UNSUPPORTED;
        }
    }
}
