/*
 * Helpers that connect a plain Activity to lifecycle tracking. One adds an observer when the
 * activity exposes a LifecycleRegistry. The other registers activity lifecycle callbacks and
 * installs a reporting fragment under a fixed tag.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import androidx.lifecycle.LifecycleObserver;

public abstract class LifecycleSupport {
   
   public static void addObserver(Activity activity, LifecycleObserver observer) {
      // Fails at once on a null observer, before the activity is looked at.
      observer.getClass();
      // Activities that are not a LifecycleOwner, or whose lifecycle is not a LifecycleRegistry,
      // are skipped without notice.
      if (activity instanceof LifecycleOwner) {
         LifecycleRegistry registry = ((LifecycleOwner) activity).getLifecycle();
         if (registry instanceof LifecycleRegistry) {
            registry.addObserver(observer);
         }
      }
   }
   
   public static void installLifecycleDispatcher(Activity activity) {
      LifecycleFragment.LifecycleCallbacks.Companion.getClass();
      activity.registerActivityLifecycleCallbacks(new LifecycleFragment.LifecycleCallbacks());
      FragmentManager fragmentManager = activity.getFragmentManager();
      // Checking the tag first stops a second call from adding a duplicate fragment.
      if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
         fragmentManager.beginTransaction()
            .add(new LifecycleFragment(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")
            .commit();
         // Runs the commit at once, so the fragment exists, and the next tag lookup finds it, by
         // the time this method returns.
         fragmentManager.executePendingTransactions();
      }
   }
}
