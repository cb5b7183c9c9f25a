package unnamed;

/** Told the share of an update downloaded so far, from 0 to 1. */
public interface ProgressListener {
    void onProgress(float progress);
}
