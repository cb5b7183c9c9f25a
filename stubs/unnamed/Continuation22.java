// Compile-only: stands in for androidx.emoji2's EmojiCompat.MetadataRepoLoaderCallback (resume = onLoaded,
// resumeWithException = onFailed) in the library copy ShutdownAfterResume, which no job reaches.
package unnamed;

public abstract class Continuation22 {
    public abstract void resume(Config config);

    public abstract void resumeWithException(Throwable th);
}
