// Stand-in for the TrustTunnel library's handler of exceptions that escape its pool threads: it logs them.
package com.torlanex.trusttunnel.utils.concurrent.thread;

import android.util.Log;

public final class ThreadPoolExceptionHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable error) {
        Log.e("TrustTunnel", "Uncaught exception in " + thread.getName(), error);
    }
}
