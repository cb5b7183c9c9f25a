// Stand-in for the TrustTunnel native library's log sink: the log lines of the client go to the callback set here.
package com.torlanex.trusttunnel;

public final class Logger {
    public static final int ERROR = 0;
    public static final int WARN = 1;
    public static final int INFO = 2;
    public static final int DEBUG = 3;

    /** Receives each log line of the library. */
    public interface Callback {
        void onLog(int level, String message);
    }

    private static volatile Callback callback;

    private Logger() {
    }

    public static void setCallback(Callback value) {
        callback = value;
    }

    static void log(int level, String message) {
        Callback current = callback;
        if (current != null) {
            current.onLog(level, message);
        }
    }
}
