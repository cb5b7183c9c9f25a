// Stand-in for gomobile's go.Seq (the Go reference tracker of the libbox native library): here the Java proxies
// are plain Java objects, so a reference count per refnum is all it keeps.
package go;

import java.util.HashMap;
import java.util.Map;

public final class Seq {
    public interface Proxy {
        int incRefnum();
    }

    private static final Map<Integer, Integer> counts = new HashMap<>();

    private Seq() {
    }

    public static synchronized void trackGoRef(int refnum, Proxy proxy) {
        counts.merge(refnum, 1, Integer::sum);
    }

    public static synchronized void incGoRef(int refnum, Proxy proxy) {
        counts.merge(refnum, 1, Integer::sum);
    }
}
