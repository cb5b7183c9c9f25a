// Stands in for androidx.lifecycle.ReportFragment (and its LifecycleCallbacks) under the name LifecycleSupport uses.
package unnamed;

import androidx.lifecycle.ReportFragment;

public class LifecycleFragment extends ReportFragment {
}
