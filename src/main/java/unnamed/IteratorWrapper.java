package unnamed;

import android.content.SharedPreferences;

import io.nekohasekai.libbox.StringIterator;

import java.util.Iterator;

/**
 * A merged class, the role picked by kind. Kind 1: the preferences wrapper (also called PreferenceStore and
 * PrefsAdapter) over the app's SharedPreferences "sybetec". Kind 3: a libbox string iterator over a Java iterator
 * (BoxPlatformInterface hands it out as the interface iterator). Kind 4: BoxPlatformInterface's local DNS transport.
 * Other kinds: see their callers.
 */
public class IteratorWrapper implements StringIterator, io.nekohasekai.libbox.NetworkInterfaceIterator,
        io.nekohasekai.libbox.LocalDNSTransport {
    public final Object target;
    public final Object preferences;
    public final byte kind;

    public IteratorWrapper(Object target, byte kind) {
        this.target = target;
        this.preferences = target;
        this.kind = kind;
    }

    public String getString(String key) {
        return ((SharedPreferences) target).getString(key, null);
    }

    public void putString(String key, String value) {
        ((SharedPreferences) target).edit().putString(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        ((SharedPreferences) target).edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        ((SharedPreferences) target).edit().putInt(key, value).apply();
    }

    @Override
    public boolean hasNext() {
        return ((Iterator) target).hasNext();
    }

    @Override
    public String next() {
        return (String) ((Iterator) target).next();
    }

    @Override
    public int len() {
        return 0;
    }
}
