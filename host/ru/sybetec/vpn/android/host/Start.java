package ru.sybetec.vpn.android.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the program under Robolectric, its host. The arguments are steps separated by ";" (README.md lists
 * them: activity, service, broadcast, tile, click, type, serve, ...). After every step it prints the VPN status, the
 * app's log lines, the notifications and, for an activity, the screen's text.
 */
public final class Start {
    private Start() {
    }

    public static void main(String[] args) {
        System.setProperty("start.steps", String.join(" ", args));
        Result result = new JUnitCore().run(StartRun.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("failed: " + failure.getMessage());
            failure.getException().printStackTrace(System.out);
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
