/*
 * Boots the application under Robolectric and checks that the package manager resolves the app's
 * declared components. These are the VPN service with its bind permission, the quick-settings tile
 * service and the receiver for boot and package-update broadcasts. It also checks that one string
 * resource resolves to the expected text.
 */
package ru.sybetec.vpn.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bootsTheApplicationAndResolvesItsComponents() {
        assertTrue(app instanceof SybetecApplication);
        PackageManager pm = app.getPackageManager();

        // The intent is limited to the app's own package, so only a service this app declares for
        // the VpnService action can be found.
        ResolveInfo vpn = pm.resolveService(new Intent("android.net.VpnService").setPackage(app.getPackageName()), 0);
        assertEquals("ru.sybetec.vpn.android.vpn.SybetecVpnService", vpn.serviceInfo.name);
        assertEquals("android.permission.BIND_VPN_SERVICE", vpn.serviceInfo.permission);

        ResolveInfo tile = pm.resolveService(new Intent("android.service.quicksettings.action.QS_TILE").setPackage(app.getPackageName()), 0);
        assertEquals("ru.sybetec.vpn.android.vpn.SybetecTileService", tile.serviceInfo.name);

        // For each of the three broadcasts, the first matching receiver must be the startup
        // receiver, and the action itself is the failure message.
        for (String action : new String[]{Intent.ACTION_BOOT_COMPLETED, Intent.ACTION_LOCKED_BOOT_COMPLETED, Intent.ACTION_MY_PACKAGE_REPLACED}) {
            List<ResolveInfo> receivers = pm.queryBroadcastReceivers(new Intent(action).setPackage(app.getPackageName()), 0);
            assertEquals(action, "ru.sybetec.vpn.android.vpn.StartupReceiver", receivers.get(0).activityInfo.name);
        }
        assertEquals("ORBIT LINK", app.getString(2131689502));
    }
}
