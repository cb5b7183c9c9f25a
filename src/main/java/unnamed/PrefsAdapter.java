package unnamed;

import android.content.SharedPreferences;

/** The preferences wrapper (IteratorWrapper kind 1) under the name MainActivity builds and reads it by. */
public final class PrefsAdapter extends IteratorWrapper {
    public PrefsAdapter(SharedPreferences preferences, byte kind) {
        super(preferences, kind);
    }
}
