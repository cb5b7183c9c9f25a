// Stand-in for the system side of TileService.startActivityAndCollapse(PendingIntent) (API 34+), which Robolectric's
// ShadowTileService lacks: the panel has nothing to collapse here, so the PendingIntent is sent, which starts its
// activity as the system would.
package ru.sybetec.vpn.android.host;

import android.app.PendingIntent;
import android.service.quicksettings.TileService;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowTileService;

@Implements(TileService.class)
public class ShadowTileCollapse extends ShadowTileService {
    @Implementation(minSdk = 34)
    protected void startActivityAndCollapse(PendingIntent pendingIntent) throws PendingIntent.CanceledException {
        pendingIntent.send();
    }
}
