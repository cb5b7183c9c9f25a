// Compile-only: stands in for kotlinx.coroutines.scheduling.Task (internal) in RunnableTask, a library copy the program never
// runs.
package unnamed;

public abstract class SchedulerTask implements Runnable {
    public long submissionTime;
    public boolean blocking;

    public SchedulerTask(long submissionTime, boolean blocking) {
        this.submissionTime = submissionTime;
        this.blocking = blocking;
    }
}
