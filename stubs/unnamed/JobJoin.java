// Stands in for kotlinx.coroutines' Job.join() as StartupSuspendLambda's library variant 9 calls it: the scope's
// job, joined with the caller's continuation.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Job;

public final class JobJoin {
    public final Job job;

    public JobJoin(Job job) {
        this.job = job;
    }

    public Object join(Object continuation) {
        return job.join((Continuation) continuation);
    }
}
