/*
 * Forwards system callbacks to an AppController. Configuration changes are applied; low memory and
 * any trim-memory level clear the vector cache and evict the resource cache; window focus changes
 * update the focus value in the controller's window info.
 */
package unnamed;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.view.ViewTreeObserver;

public final class WindowCallbacks implements ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {
   public final AppController host;

   public WindowCallbacks(AppController host) {
      this.host = host;
   }

   @Override
   public final void onConfigurationChanged(Configuration configuration) {
      host.applyConfiguration(configuration);
   }

   @Override
   public final void onLowMemory() {
      AppController app = this.host;
      app.vectorCache.entries.clear();
      CacheHolder holder;
      CacheHolder cache = holder = app.resourceCache;
      // Eviction runs while holding the cache holder's lock, so it cannot interleave with other
      // code that locks the same holder.
      synchronized (holder) {
         cache.store.evictAll();
      }
   }

   @Override
   public final void onTrimMemory(int level) {
      // The trim level is not checked; every level clears both caches, just as onLowMemory does.
      AppController app = this.host;
      app.vectorCache.entries.clear();
      CacheHolder holder;
      CacheHolder cache = holder = app.resourceCache;
      synchronized (holder) {
         cache.store.evictAll();
      }
   }

   @Override
   public final void onWindowFocusChanged(boolean hasFocus) {
      host.windowInfo.focused.setValue(hasFocus);
   }
}
