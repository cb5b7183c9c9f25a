/*
 * Subclasses Application with only a no-argument constructor and no added behavior.
 */
package ru.sybetec.vpn.android;

import android.app.Application;

public final class SybetecApplication extends Application {
    public SybetecApplication() {
        super();
    }
}
