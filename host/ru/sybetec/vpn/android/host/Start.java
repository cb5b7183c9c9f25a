package ru.sybetec.vpn.android.host;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the program under Robolectric, its host. The arguments are steps separated by ";":
 * <pre>
 *   activity [action=A] [data=URI] [screenshot=FILE]   start MainActivity with that intent, print its screen
 *   service CLASS [action=A] [extra.KEY=VALUE|@FILE]... start a service of the app with that intent
 *   broadcast ACTION                                     send ACTION to StartupReceiver
 *   tile [click]                                         start listening on the tile, then click it
 *   unlock                                               send ACTION_USER_UNLOCKED to registered receivers
 *   wait MILLIS                                          let the main looper and the background work run
 *   prefs NAME KEY=VALUE...                              write preferences before anything starts
 * </pre>
 * After every step it prints the VPN status, the notifications and, for an activity, the screen's text.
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
