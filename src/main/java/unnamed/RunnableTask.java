/*
 * Scheduler task that wraps a Runnable together with its submission time and blocking flag.
 */
package unnamed;

public final class RunnableTask extends SchedulerTask {
    public final Runnable runnable;

    public RunnableTask(Runnable runnable, long submissionTime, boolean blocking) {
        super(submissionTime, blocking);
        this.runnable = runnable;
    }

    public void run() {
        // Runs the wrapped runnable on the calling thread. Any exception it throws propagates to
        // the caller.
        this.runnable.run();
    }

    public String toString() {
        // Gives text such as Task[Foo@h, 1000, Non-blocking], where h is the
        // CollectionUtils.identityHash value of the runnable.
        return "Task[" + ((Object) this.runnable.getClass().getSimpleName()) + '@' + ((Object) CollectionUtils.identityHash(this.runnable)) + ", " + this.submissionTime + ", " + (this.blocking ? "Blocking" : "Non-blocking") + ']';
    }
}
