package unnamed;

import java.util.concurrent.ThreadPoolExecutor;

public final class ShutdownAfterResume extends Continuation22 {
    public final Continuation22 delegate;
    public final ThreadPoolExecutor executor;

    public ShutdownAfterResume(Continuation22 continuation, ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = continuation;
        this.executor = threadPoolExecutor;
    }

    @Override
    public final void resumeWithException(Throwable th) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        // Shutdown sits in finally, so the executor stops even if the delegate throws. Queued
        // tasks still finish, but no new ones are accepted.
        try {
            this.delegate.resumeWithException(th);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }

    @Override
    public final void resume(Config config) {
        ThreadPoolExecutor threadPoolExecutor = this.executor;
        try {
            this.delegate.resume(config);
        } finally {
            threadPoolExecutor.shutdown();
        }
    }
}
